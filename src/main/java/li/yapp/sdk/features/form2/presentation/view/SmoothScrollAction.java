/*
 * Zero-argument callback that, when invoked, asks a Form2InputPageFragment to smooth-scroll to a
 * stored index and gives it a RequestFocusAction for the stored item, so the fragment decides when
 * focus moves.
 */
package li.yapp.sdk.features.form2.presentation.view;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem;

import kotlin.jvm.internal.Lambda;

public final class SmoothScrollAction extends Lambda implements Function0 {
  public final Form2InputPageFragment fragment;
  /**
   * Passed unchanged to smoothScrollTo; no range check happens here.
   */
  public final int index;
  public final BaseInputComponentItem<? extends ViewBinding> item;

  public SmoothScrollAction(Form2InputPageFragment fragment, int index, BaseInputComponentItem<? extends ViewBinding> item) {
    super(0);
    this.fragment = fragment;
    this.index = index;
    this.item = item;
  }

  public final Object invoke() {
    // A new RequestFocusAction is built on every invoke, each wrapping the same item.
    RequestFocusAction requestFocusAction = new RequestFocusAction(this.item);
    this.fragment.smoothScrollTo(this.index, requestFocusAction);
    return Unit.INSTANCE;
  }
}
