package app.analytics;

import android.app.Activity;

import ik.c_2;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;

import xl.k;

/**
 * Records the POPUP_BIO screen, then completes the emitter. The title may be null and is passed on
 * as null, while the id must be non-null.
 */
public final class TrackPopupBioAction implements c_2 {

    public final String title;

    public final String id;
    public final Activity activity;

    public TrackPopupBioAction(Activity activity, String title, String id) {
        this.title = title;
        this.id = id;
        this.activity = activity;
    }

    @Override // ik.c_2
    public final void b(rk.a_2.a_3 emitter) {
        String id = this.id;
        k.f(id, "$id");
        Activity activity = this.activity;
        k.f(activity, "$activity");
        String title = this.title;
        // Both strings get the same popup suffix. For example, id "42" becomes "42（ポップアップ）".
        AnalyticsManager.INSTANCE.g(activity, AnalyticsScreen.POPUP_BIO, title != null ? title.concat("（ポップアップ）") : null, id.concat("（ポップアップ）"));
        emitter.a();
    }
}
