package li.yapp.sdk.features.form2.presentation.view;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem;

import lambdabase.ArityLambda;

/**
 * A no-argument callback that scrolls the input page to index and then focuses item through a
 * RequestFocusAction.
 */
public final class SmoothScrollAction extends ArityLambda implements Function0 {
  public final Form2InputPageFragment fragment;
  public final int index;
  public final BaseInputComponentItem<? extends ViewDataBinding> item;

  public SmoothScrollAction(Form2InputPageFragment fragment, int index, BaseInputComponentItem<? extends ViewDataBinding> item) {
    super(0);
    this.fragment = fragment;
    this.index = index;
    this.item = item;
  }

  public final Object invoke() {
    Form2InputPageFragment form2InputPageFragment1 = this.fragment;
    final int index = this.index;
    RequestFocusAction requestFocusAction = new RequestFocusAction(this.item);
    // Focus is handed over as a callback rather than requested here, so smoothScrollTo decides
    // when it runs.
    Form2InputPageFragment._access$smoothScrollTo(form2InputPageFragment1, index, requestFocusAction);
    return Unit.INSTANCE;
  }
}
