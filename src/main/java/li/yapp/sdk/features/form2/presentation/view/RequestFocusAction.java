/*
 * Zero-argument callback that moves input focus to one form input item when invoked and returns
 * Unit; SmoothScrollAction hands one to the fragment's smoothScrollTo along with the scroll
 * target.
 */
package li.yapp.sdk.features.form2.presentation.view;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem;

import kotlin.jvm.internal.Lambda;

public final class RequestFocusAction extends Lambda implements Function0 {
  public final BaseInputComponentItem<? extends ViewBinding> item;

  public RequestFocusAction(BaseInputComponentItem<? extends ViewBinding> item) {
    super(0);
    this.item = item;
  }

  public final Object invoke() {
    // The item is whatever was passed in, so focus goes to that item even if the list changed
    // since.
    this.item.requestFocus();
    return Unit.INSTANCE;
  }
}
