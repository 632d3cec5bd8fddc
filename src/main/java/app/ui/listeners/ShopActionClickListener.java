package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import java.util.Objects;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity;
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSortItem;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinErrorDialog;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

import media.MultiValueContainer;
import media.SelectionParameters;

import mediautil.ValueList;

/**
 * The action picks the handler. The target must be of the type that case casts to, or the click
 * throws ClassCastException.
 */
public final class ShopActionClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public ShopActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.a_2) target).this$0$;
                MultiValueContainer player = controlView.I0;
                // With no player, or without command 29, the click does nothing and n is not
                // dismissed.
                if (player != null && player.hasCommand(29)) {
                    SelectionParameters parameters = controlView.I0.getSelectionParameters();
                    MultiValueContainer currentPlayer = controlView.I0;
                    int sdkInt = ValueList.sdkInt;
                    // Clears overrides for track type 1 and re-enables that type.
                    currentPlayer.setSelectionParameters(parameters.toBuilder().clearOverrides(1).enableTrackType(1).build());
                    String autoLabel = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of i.h then shows the auto-selection text.
                    controlView.i.h[1] = autoLabel;
                    controlView.n.dismiss();
                    return;
                }
                return;
            case 1:
                YLFragmentBaseActivity yLFragmentBaseActivity = (YLFragmentBaseActivity) target;
                Activity activity = ContextExtKt.getActivity(yLFragmentBaseActivity);
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                SearchSortItem searchSortItem = (SearchSortItem) target;
                searchSortItem.onClickSort.invoke();
                return;
            case 3:
                YLPhotoFrameFragment yLPhotoFrameFragment = (YLPhotoFrameFragment) target;
                yLPhotoFrameFragment.getViewModel().reloadData();
                return;
            case 4:
                YLCheckinErrorDialog yLCheckinErrorDialog = (YLCheckinErrorDialog) target;
                Objects.toString(view);
                View.OnClickListener onClickListener = yLCheckinErrorDialog.clickListener;
                // The caller's listener, if set, runs first; the dialog is dismissed either way.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                yLCheckinErrorDialog.dismiss();
                return;
            // Every action other than 0 to 4 lands here.
            default:
                YLShopListCard yLShopListCard = (YLShopListCard) target;
                YLShopListCard.CallBack callBack = yLShopListCard.callBack;
                // With no callback nothing is reported. The flag sent is the inverse of the
                // current favorite state.
                if (callBack != null) {
                    YLShopListCardViewModel viewModel = yLShopListCard.viewModel;
                    String shopId = viewModel.getShopId();
                    boolean favorite = !viewModel.isFavorite();
                    YLAnalyticsEvent analyticsEvent = viewModel.getAnalyticsEvent();
                    // Category and label are null when the view model has no analytics event.
                    String category = analyticsEvent != null ? analyticsEvent.getCategory() : null;
                    YLAnalyticsEvent analyticsEvent2 = viewModel.getAnalyticsEvent();
                    callBack.favoriteClick(shopId, favorite, category, analyticsEvent2 != null ? analyticsEvent2.getLabel() : null);
                }
                return;
        }
    }
}
