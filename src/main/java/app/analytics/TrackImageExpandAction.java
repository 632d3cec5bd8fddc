package app.analytics;

import android.app.Activity;

import ik.c_2;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

import xl.k;

/**
 * Sends an EC_IMAGE_EXPAND event built from category, action and label, then completes the
 * emitter. All four fields are checked non-null with k.f before the send.
 */
public final class TrackImageExpandAction implements c_2 {
    public final Activity activity;

    public final String category;

    public final String action;

    public final String label;

    public TrackImageExpandAction(Activity activity, String category, String action, String label) {
        this.activity = activity;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override // ik.c_2
    public final void b(rk.a_2.a_3 emitter) {
        Activity activity = this.activity;
        k.f(activity, "$activity");
        String category = this.category;
        k.f(category, "$category");
        String action = this.action;
        k.f(action, "$action");
        String label = this.label;
        k.f(label, "$label");
        // The emitter completes only if this call returns normally. The null slots and 144 match
        // the other event actions.
        AnalyticsManager.d(AnalyticsManager.INSTANCE, activity, AnalyticsEventTracking.EC_IMAGE_EXPAND, category, action, null, label, null, null, 144);
        emitter.a();
    }
}
