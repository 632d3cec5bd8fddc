/*
 * Records a size-change analytics event when a Completable built from this object is subscribed
 * to. The constructor only stores the activity and three event strings. subscribe checks that none
 * of them is null, sends them with the EC_SIZE_CHANGE constant through the AnalyticsManager
 * singleton, and then completes the emitter.
 */
package app.analytics;

import android.app.Activity;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

import kotlin.jvm.internal.Intrinsics;

public final class TrackSizeChangeAction implements CompletableOnSubscribe {
    public final Activity activity;

    public final String category;

    public final String action;

    public final String label;

    /**
     * Nothing is validated here, so a null argument shows up only when the Completable is
     * subscribed to.
     */
    public TrackSizeChangeAction(Activity activity, String category, String action, String label) {
        this.activity = activity;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        Activity activity = this.activity;
        // These checks run before anything is sent, so a null field means no event is sent.
        // Completable.create turns the thrown exception into an error instead of completion.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String category = this.category;
        Intrinsics.checkNotNullParameter(category, "$category");
        String action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        String label = this.label;
        Intrinsics.checkNotNullParameter(label, "$label");
        // The event is sent again on every subscription, because nothing here remembers an earlier
        // send.
        AnalyticsManager.INSTANCE.sendEvent(activity, AnalyticsEventTracking.EC_SIZE_CHANGE, category, action, label);
        emitter.onComplete();
    }
}
