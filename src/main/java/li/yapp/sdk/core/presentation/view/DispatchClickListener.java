/*
 * Single click listener whose kind picks one of six actions on the target. The actions are
 * reloading a base fragment, running and dismissing a message dialog, sending a reload event to an
 * atom fragment's view model, paging an image pager forward, running and dismissing a check-in
 * error dialog, or notifying a shop card's callback. The target's type must match the kind. A
 * mismatch throws ClassCastException when the view is clicked, not when the listener is built.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog;
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBinding;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinErrorDialog;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard;

/**
 * Click listener shared by several screens; {@code kind} selects what a click does with {@code target}.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(
            final int kind,
            final Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        // Kinds 0 to 4 are fixed, and every other value, negative ones included, falls to the shop
        // card branch.
        switch(kind) {
            case 0: {
                final YLBaseFragment fragment = (YLBaseFragment)target;
                fragment.reloadData();
                return;
            }
            case 1: {
                final YLMessageDialog dialog = (YLMessageDialog)target;
                Objects.toString(v);
                // The dialog's own positive listener runs first with the clicked view, and the
                // dialog is dismissed afterward even when no listener was set.
                final View.OnClickListener listener = dialog.getPositiveClickListener();
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                final AtomFragment fragment = (AtomFragment)target;
                fragment.getViewModel().event(AtomInterface.Event.ReloadContent.INSTANCE);
                return;
            }
            case 3: {
                final ContentEcconnectDetailImageBinding imageBinding = (ContentEcconnectDetailImageBinding)target;
                final ViewPager imagePager = imageBinding.imagePager;
                // Advances by exactly one page, for example from item 2 to item 3. ViewPager
                // clamps an index past the last page, so a click on the last page leaves the pager
                // there.
                imagePager.setCurrentItem(imagePager.getCurrentItem() + 1);
                return;
            }
            case 4: {
                final YLCheckinErrorDialog dialog = (YLCheckinErrorDialog)target;
                Objects.toString(v);
                final View.OnClickListener listener = dialog.getClickListener();
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
                return;
            }
            default: {
                final YLShopListCard listCard = (YLShopListCard)target;
                final YLShopListCard.CallBack callBack = listCard.getCallBack();
                if (callBack != null) {
                    callBack.onCardClick();
                }
                return;
            }
        }
    }
}
