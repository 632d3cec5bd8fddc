/*
 * Zero-argument callback that, when invoked, tells the held Form2InputPagerFragment's view model
 * to close and returns Unit.
 */
package li.yapp.sdk.features.form2.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class Form2InputPagerCloseAction extends Lambda implements Function0 {
  public final Form2InputPagerFragment fragment;

  public Form2InputPagerCloseAction(Form2InputPagerFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  /**
   * The view model is looked up at invocation time, not when the action is built.
   */
  public final Object invoke() {
    this.fragment.getViewModel().close();
    return Unit.INSTANCE;
  }
}
