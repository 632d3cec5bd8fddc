/*
 * Calls inject on the stored Hilt_YLAuthActivity as soon as a Context becomes available to it; the
 * supplied context itself is not used.
 */
package app.ui.transition;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.auth.presentation.view.Hilt_YLAuthActivity;

public final class AuthActivityAttacher implements OnContextAvailableListener {
    public final Hilt_YLAuthActivity activity;

    public AuthActivityAttacher(Hilt_YLAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
