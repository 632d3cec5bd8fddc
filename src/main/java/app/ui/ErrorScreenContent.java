/*
 * Composable content written as a two-argument function: given a composer and an int flag, it
 * either lets the composer skip or draws ErrorScreen with the stored error type, message id, icon
 * id and retry callback, all four fixed at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import li.yapp.sdk.core.presentation.extension.FragmentErrorViewErrorType;
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;

import xl.m_2;

public final class ErrorScreenContent extends m_2 implements Function2 {
  public final FragmentErrorViewErrorType errorType;
  public final int messageId;
  public final int iconId;
  public final Function0<Unit> onRetry;

  public ErrorScreenContent(FragmentErrorViewErrorType errorType, int messageId, int iconId, Function0<Unit> onRetry) {
    super(2);
    this.errorType = errorType;
    this.messageId = messageId;
    this.iconId = iconId;
    this.onRetry = onRetry;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    j_2 composer = (j_2) obj;
    // Skip recomposition when the composer reports nothing changed
    if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
      composer.w();
    } else {
      // Only a flag whose bits under mask 11 equal 2 can skip: 2 or 6 can, while 3 or 10 always
      // draw, and even then composer.r() must also be true.
      ErrorScreenKt.ErrorScreen(
              androidx.compose.foundation.layout.h_2.c,
              this.errorType,
              this.messageId,
              this.iconId,
              this.onRetry,
              composer, 6);
    }
    // Both paths return Unit.INSTANCE, because Function2 must yield a result.
    return Unit.INSTANCE;
  }
}
