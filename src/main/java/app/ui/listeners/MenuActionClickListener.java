package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import coroutines.Launcher;

import lifecycle.ViewModels;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.EcConnectDetailJob;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;

import media.MultiValueContainer;
import media.SelectionParameters;

/**
 * The action picks the handler; the target must be of the type that case casts to, or the click
 * throws ClassCastException.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public MenuActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.i_2) target).this$0$;
                MultiValueContainer player = controlView.I0;
                // With no player, or without command 29, nothing changes and n stays open.
                if (player != null && player.hasCommand(29)) {
                    SelectionParameters parameters = controlView.I0.getSelectionParameters();
                    // Clears overrides for track type 3 and applies the text defaults in one
                    // build.
                    controlView.I0.setSelectionParameters(parameters.toBuilder().clearOverrides(3).applyTextDefaults().build());
                    controlView.n.dismiss();
                    return;
                }
                return;
            case 1:
                YLMainActivity yLMainActivity = (YLMainActivity) target;
                // The restart is requested first. The snackbar field is then nulled even when no
                // snackbar was set.
                YLRouter.Companion.restartApp(yLMainActivity);
                BaseTransientBottomBar snackbar = yLMainActivity.snackbar;
                if (snackbar != null) {
                    snackbar.c(3);
                }
                yLMainActivity.snackbar = null;
                return;
            case 2:
                YLEcConnectDetailViewModel yLEcConnectDetailViewModel = (YLEcConnectDetailViewModel) target;
                // Starts EcConnectDetailJob in the view model's scope; the click returns without
                // waiting for it.
                Launcher.launch(ViewModels.scopeOf(yLEcConnectDetailViewModel), null, 0, new EcConnectDetailJob(yLEcConnectDetailViewModel, null), 3);
                return;
            case 3:
                InputDateComponentItem inputDateComponentItem = (InputDateComponentItem) target;
                ItemForm2InputDateComponentBinding itemForm2InputDateComponentBinding = inputDateComponentItem.focusedBinding;
                // With no focused date binding, or no day field, nothing gets focus.
                if (itemForm2InputDateComponentBinding == null) {
                    return;
                }
                View editDay = itemForm2InputDateComponentBinding.editDay;
                if (editDay != null) {
                    editDay.requestFocus();
                    return;
                }
                return;
            // Every action other than 0 to 3 lands here.
            default:
                YLPhotoFrameFragment yLPhotoFrameFragment = (YLPhotoFrameFragment) target;
                Activity activity = yLPhotoFrameFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }
}
