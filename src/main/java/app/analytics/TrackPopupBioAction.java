/*
 * Sends one screen-tracking call for the POPUP_BIO screen when a Completable built from this
 * object is subscribed to, then completes. The same fixed suffix is appended to both the title and
 * the id before they are sent.
 */
package app.analytics;

import android.app.Activity;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;

import kotlin.jvm.internal.Intrinsics;

public final class TrackPopupBioAction implements CompletableOnSubscribe {

    public final String title;

    public final String id;
    public final Activity activity;

    /**
     * title may be null, because only id and activity are checked later.
     */
    public TrackPopupBioAction(Activity activity, String title, String id) {
        this.title = title;
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        String id = this.id;
        Intrinsics.checkNotNullParameter(id, "$id");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String title = this.title;
        // A null title is passed on as null rather than given the suffix. id cannot be null here
        // because of the check above.
        AnalyticsManager.INSTANCE.sendScreenTracking(activity, AnalyticsScreen.POPUP_BIO, title != null ? title.concat("（ポップアップ）") : null, id.concat("（ポップアップ）"));
        emitter.onComplete();
    }
}
