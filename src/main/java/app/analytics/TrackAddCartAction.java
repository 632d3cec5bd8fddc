package app.analytics;

import android.app.Activity;

import ik.c_2;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

import xl.k;

/**
 * Sends an EC_ADD_CART event built from category, action and label, then completes the emitter.
 * Each field must be non-null, or the k.f check fails before anything is sent.
 */
public final class TrackAddCartAction implements c_2 {
    public final Activity activity;

    public final String category;

    public final String action;

    public final String label;

    public TrackAddCartAction(Activity activity, String category, String action, String label) {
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
        // The emitter is completed only after this call returns. Keep the nulls and 144 in step
        // with the other Track actions.
        AnalyticsManager.d(AnalyticsManager.INSTANCE, activity, AnalyticsEventTracking.EC_ADD_CART, category, action, null, label, null, null, 144);
        emitter.a();
    }
}
