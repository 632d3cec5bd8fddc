/*
 * Wraps the error screen in YappliTheme: on each drawing pass it builds an ErrorScreenContent from
 * the stored error type, message id, icon id and retry callback and gives it to the theme as
 * content. The skip test is the same as in ErrorScreenContent, so flags of 2 or 6 may skip while 3
 * or 10 always draw.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import li.yapp.sdk.core.presentation.extension.FragmentErrorViewErrorType;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

import xl.m_2;

public final class ErrorScreenThemed extends m_2 implements Function2 {
  public final FragmentErrorViewErrorType errorType;
  public final int messageId;
  public final int iconId;
  public final Function0<Unit> onRetry;

  public ErrorScreenThemed(FragmentErrorViewErrorType errorType, int messageId, int iconId,  Function0<Unit> onRetry) {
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
      int iconId = this.iconId;
      Function0<Unit> onRetry = this.onRetry;
      // A new ErrorScreenContent is made on every pass that draws, built from the same four final
      // fields, so the themed content always shows the values this object was created with.
      YappliThemeKt.YappliTheme(
              null,
              t1.b_2.b(composer, -1494203987, new ErrorScreenContent(
                      this.errorType,
                      this.messageId, iconId,  onRetry)),
              composer, 48, 1);
    }
    return Unit.INSTANCE;
  }
}
