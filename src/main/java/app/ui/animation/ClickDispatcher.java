/*
 * Routes a view click to one of four behaviors picked by the kind fixed at construction, each
 * acting on the target captured with it: an animated image button, a multiple-selection search
 * fragment, a date input form binding, or a shop fragment. Kind and target are set once and read
 * on every click, so one class can serve as the listener for unrelated screens.
 */
package app.ui.animation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog;
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchMultipleSelectionFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment$changeShopNavigationBar$1$searchButtonData$1$1$1$2;
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

import m4.z0_2;

import no.e_2$a;
import no.t_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind: 0 a YLAnimationImageButton, 1 a
     * YLEcConnectSearchMultipleSelectionFragment, 2 an ItemForm2InputDateComponentBinding, any
     * other value a YLShopFragment; a mismatch throws ClassCastException on click.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                YLAnimationImageButton this_apply = (YLAnimationImageButton) target;
                int stable = YLAnimationImageButton.$stable;
                // The button stops accepting clicks before its animator starts, and the clicked
                // view is then handed to the button's own clickListener; with no listener set,
                // only the animation runs.
                this_apply.setClickable(false);
                this_apply.clickAnimator.start();
                View.OnClickListener listener = this_apply.clickListener;
                if (listener != null) {
                    listener.onClick(view);
                    return;
                }
                return;
            }
            case 1: {
                YLEcConnectSearchMultipleSelectionFragment selectionFragment = (YLEcConnectSearchMultipleSelectionFragment) target;
                YLEcConnectSearchMultipleSelectionFragment.Companion companion = YLEcConnectSearchMultipleSelectionFragment.Companion;
                selectionFragment.handleClick();
                return;
            }
            case 2: {
                ItemForm2InputDateComponentBinding this_setup = (ItemForm2InputDateComponentBinding) target;
                int stable = InputDateComponentItem.$stable;
                // When the container already holds focus the click does nothing, so focus is not
                // pulled away from a field inside it.
                if (!this_setup.editContainer.hasFocus()) {
                    LinearLayout editContainer = this_setup.editContainer;
                    // Focus the first visible EditText inside the container.
                    e_2$a it = new e_2$a(t_2.g(new z0_2(editContainer)));
                    Object next;
                    while (true) {
                        if (it.hasNext()) {
                            next = it.next();
                            // Visibility 0 is View.VISIBLE, so invisible and gone fields are
                            // skipped; if none is visible, next ends as null and no focus is
                            // requested.
                            if (((EditText) next).getVisibility() == 0) {
                                break;
                            }
                        } else {
                            next = null;
                            break;
                        }
                    }
                    EditText editText = (EditText) next;
                    if (editText != null) {
                        editText.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                YLShopFragment shopFragment = (YLShopFragment) target;
                YLShopFragment.Companion companion = YLShopFragment.Companion;
                // A dialog is built only while searchDialog is null, and it is stored there after
                // showing, so further clicks open no second dialog while the field stays set.
                if (shopFragment.searchDialog == null) {
                    final YLShopViewModel viewModel = shopFragment.getViewModel();
                    final FragmentManager fragmentManager = shopFragment.requireFragmentManager();
                    final YLSlideFadeDialog newInstance = YLSlideFadeDialog.Companion.newInstance(viewModel.getDesignConfig().getContentBackgroundColor());
                    // The list fragment gets the favorite, nearest and pref section cells plus the
                    // design config, and reports back to shopFragment as its callback; the dialog
                    // background uses the config's content background color.
                    final YLShopListFragment layerFragment = YLShopListFragment.Companion.newInstance(viewModel.createFavoriteSectionCells(), viewModel.createNearestSectionCells(), viewModel.getPrefSectionCells(), viewModel.getDesignConfig());
                    layerFragment.setCallBack(shopFragment);
                    newInstance.setFragment(layerFragment);
                    newInstance.setCallBack(new YLShopFragment$changeShopNavigationBar$1$searchButtonData$1$1$1$2(shopFragment));
                    // Shown under an empty tag; searchDialog is assigned only after show returns.
                    newInstance.show(fragmentManager, "");
                    shopFragment.searchDialog = newInstance;
                    return;
                }
                return;
            }
        }
    }
}
