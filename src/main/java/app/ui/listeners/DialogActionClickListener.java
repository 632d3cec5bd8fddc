package app.ui.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog;
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBinding;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog;

/**
 * The action picks the handler. The target must match the type that case casts to, or the click
 * throws ClassCastException.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public DialogActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) target);
                return;
            case 1:
                YLBaseFragment yLBaseFragment = (YLBaseFragment) target;
                yLBaseFragment.reloadData();
                return;
            case 2:
                YLMessageDialog yLMessageDialog = (YLMessageDialog) target;
                Objects.toString(view);
                View.OnClickListener onClickListener = yLMessageDialog.positiveClickListener;
                // The caller's listener, if set, runs before dismissal; the dialog is dismissed
                // even when none is set.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                yLMessageDialog.dismiss();
                return;
            case 3:
                YLARCoreBaseFragment yLARCoreBaseFragment = (YLARCoreBaseFragment) target;
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // there is no null guard here.
                yLARCoreBaseFragment.requireActivity().finish();
                return;
            case 4:
                ContentEcconnectDetailImageBinding contentEcconnectDetailImageBinding = (ContentEcconnectDetailImageBinding) target;
                ViewPager viewPager = contentEcconnectDetailImageBinding.imagePager;
                // Steps back one page. On page 0 this asks for -1, which ViewPager clamps to 0.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            // Every action other than 0 to 4 lands here.
            default:
                YLCheckinDialog yLCheckinDialog = (YLCheckinDialog) target;
                yLCheckinDialog.dismiss();
                return;
        }
    }
}
