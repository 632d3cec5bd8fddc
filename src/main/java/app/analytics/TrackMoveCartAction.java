package app.analytics;

import android.app.Activity;

import ik.c_2;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

import xl.k;

/**
 * Sends an EC_MOVE_CART event built from category, action and label, then completes the emitter.
 * Every field is checked non-null with k.f before the send.
 */
public final class TrackMoveCartAction implements c_2 {
    public final Activity activity;

    public final String category;

    public final String action;

    public final String label;

    public TrackMoveCartAction(Activity activity, String category, String action, String label) {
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
        // The emitter completes only after a normal return. Keep the argument layout identical to
        // the sibling event actions.
        AnalyticsManager.d(AnalyticsManager.INSTANCE, activity, AnalyticsEventTracking.EC_MOVE_CART, category, action, null, label, null, null, 144);
        emitter.a();
    }
}
