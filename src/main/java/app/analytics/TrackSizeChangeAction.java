package app.analytics;

import android.app.Activity;

import ik.c_2;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

import xl.k;

/**
 * Sends one add-to-cart-style event with EC_SIZE_CHANGE as the event type, then completes the
 * emitter. All four values are non-null: each is checked with k.f before the event is sent.
 */
public final class TrackSizeChangeAction implements c_2 {
    public final Activity activity;

    public final String category;

    public final String action;

    public final String label;

    public TrackSizeChangeAction(Activity activity, String category, String action, String label) {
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
        // The null slots and the trailing 144 are passed through unchanged. The emitter is
        // completed only after the call returns, so a throw here leaves it incomplete.
        AnalyticsManager.d(AnalyticsManager.INSTANCE, activity, AnalyticsEventTracking.EC_SIZE_CHANGE, category, action, null, label, null, null, 144);
        emitter.a();
    }
}
