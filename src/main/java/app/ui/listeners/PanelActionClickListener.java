package app.ui.listeners;

import android.view.View;

import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog;

/**
 * The action picks the handler; the target must be of the type that case casts to.
 */
public final class PanelActionClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public PanelActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                androidx.media3.ui.c_2.f_2 holder = (androidx.media3.ui.c_2.f_2) target;
                int adapterPosition = holder.getAdapterPosition();
                androidx.media3.ui.c_2 controlView = holder.this$0;
                View anchorView = controlView.C;
                // Positions 0 and 1 pass j or l with anchor C to f; getClass throws first if C is
                // null. Any other position only dismisses n.
                if (adapterPosition == 0) {
                    anchorView.getClass();
                    controlView.f(controlView.j, anchorView);
                    return;
                } else if (adapterPosition == 1) {
                    anchorView.getClass();
                    controlView.f(controlView.l, anchorView);
                    return;
                } else {
                    controlView.n.dismiss();
                    return;
                }
            case 1:
                InputDateComponentItem inputDateComponentItem = (InputDateComponentItem) target;
                ItemForm2InputDateComponentBinding itemForm2InputDateComponentBinding = inputDateComponentItem.focusedBinding;
                // With no focused date binding, or no month field, nothing gets focus.
                if (itemForm2InputDateComponentBinding == null) {
                    return;
                }
                View editMonth = itemForm2InputDateComponentBinding.editMonth;
                if (editMonth != null) {
                    editMonth.requestFocus();
                    return;
                }
                return;
            case 2:
                YLShopFragment yLShopFragment = (YLShopFragment) target;
                yLShopFragment.viewModel.requestDetail();
                return;
            // Every action other than 0 to 3 lands here.
            default:
                YLPhotoPagerDialog yLPhotoPagerDialog = (YLPhotoPagerDialog) target;
                yLPhotoPagerDialog.dismiss();
                return;
        }
    }
}
