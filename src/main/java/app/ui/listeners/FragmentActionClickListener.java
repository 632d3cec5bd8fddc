package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDescriptionFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSaleItem;
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

/**
 * The action picks the handler. The target must be of the type that case casts to, or the click
 * throws ClassCastException.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public FragmentActionClickListener(int action, Object target) {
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
                ActionHolder.handleClick((ActionHolder) target, view);
                return;
            case 2:
                YLARCoreBaseFragment yLARCoreBaseFragment = (YLARCoreBaseFragment) target;
                Activity activity = yLARCoreBaseFragment.getActivity();
                // The fragment may be detached, so the activity can be null; the click is then
                // ignored.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 3:
                YLEcConnectDescriptionFragment yLEcConnectDescriptionFragment = (YLEcConnectDescriptionFragment) target;
                yLEcConnectDescriptionFragment.closeDescription();
                return;
            case 4:
                SearchSaleItem searchSaleItem = (SearchSaleItem) target;
                searchSaleItem.onClickForm.invoke();
                return;
            // Every action other than 0 to 4 lands here.
            default:
                InputTextComponentItem inputTextComponentItem = (InputTextComponentItem) target;
                InputTextComponentInfo inputTextComponentInfo = inputTextComponentItem.componentInfo;
                Object iconAction = inputTextComponentInfo.getType().getIconAction();
                // Assumes the icon action is a BarcodeReader; any other icon action throws
                // ClassCastException.
                int availableBarcodeTypes = ((InputTextComponentInfo.Type.IconAction.BarcodeReader) iconAction).getAvailableBarcodeTypes();
                inputTextComponentItem.callback.scanBarCode(inputTextComponentInfo, availableBarcodeTypes);
                return;
        }
    }
}
