/*
 * Reports that the EC detail screen was shown, through four separate AnalyticsManager
 * screen-tracking calls made when a Completable built from this object is subscribed to. All four
 * fields are checked for null before the first call, so a null field means no call is made. The
 * emitter completes only after the fourth call returns, and a throw from any call ends the
 * Completable with that error.
 */
package app.analytics;

import android.app.Activity;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;

import kotlin.jvm.internal.Intrinsics;

public final class TrackEcDetailScreenAction implements CompletableOnSubscribe {

    public final String title;

    public final String screenNameId;
    public final Activity activity;

    public final String id;

    /**
     * Arguments are stored without checks, and nulls are caught in subscribe.
     */
    public TrackEcDetailScreenAction(Activity activity, String title, String screenNameId, String id) {
        this.title = title;
        this.screenNameId = screenNameId;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        String screenNameId = this.screenNameId;
        Intrinsics.checkNotNullParameter(screenNameId, "$screenNameId");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String id = this.id;
        Intrinsics.checkNotNullParameter(id, "$id");
        // The title goes to all four calls. screenNameId goes only to the first two, the EC_DETAIL
        // constant only to the middle two, and id only to the last, where it comes before the
        // title.
        AnalyticsManager.INSTANCE.sendScreenTrackingForYappli(title, screenNameId);
        AnalyticsManager.INSTANCE.sendScreenTrackingForStandardServices(activity, AnalyticsScreen.EC_DETAIL, title, screenNameId);
        AnalyticsManager.INSTANCE.sendScreenTrackingForScreenName(activity, AnalyticsScreen.EC_DETAIL, title);
        AnalyticsManager.INSTANCE.sendScreenTrackingForScreenNameId(id, title);
        emitter.onComplete();
    }
}
