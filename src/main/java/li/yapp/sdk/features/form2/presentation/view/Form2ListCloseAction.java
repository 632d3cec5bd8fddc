/*
 * Zero-argument callback that, when invoked, tells the held Form2ListFragment's view model to
 * close and returns Unit.
 */
package li.yapp.sdk.features.form2.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class Form2ListCloseAction extends Lambda implements Function0 {
  public final Form2ListFragment fragment;

  public Form2ListCloseAction(Form2ListFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  /**
   * The view model is fetched on each call, not captured at construction.
   */
  public final Object invoke() {
    this.fragment.getViewModel().close();
    return Unit.INSTANCE;
  }
}
