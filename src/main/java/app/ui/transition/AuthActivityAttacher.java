package app.ui.transition;

import android.content.Context;

import d.b_2;

import li.yapp.sdk.features.auth.presentation.view.Hilt_YLAuthActivity;

/**
 * When the context becomes available, calls inject on the Hilt activity so its dependencies are
 * wired in.
 */
public final class AuthActivityAttacher implements b_2 {
    public final Hilt_YLAuthActivity activity;

    public AuthActivityAttacher(Hilt_YLAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        activity.inject();
    }
}
