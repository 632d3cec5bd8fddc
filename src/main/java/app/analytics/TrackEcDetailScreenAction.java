package app.analytics;

import android.app.Activity;

import ik.c_2;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;

import xl.k;

/**
 * Same sequence as TrackEcMasterScreenAction, but for EC_DETAIL. The four calls record the screen
 * under title and screenNameId, and then under id. Every field must be non-null.
 */
public final class TrackEcDetailScreenAction implements c_2 {

    public final String title;

    public final String screenNameId;
    public final Activity activity;

    public final String id;

    public TrackEcDetailScreenAction(Activity activity, String title, String screenNameId, String id) {
        this.title = title;
        this.screenNameId = screenNameId;
        this.activity = activity;
        this.id = id;
    }

    @Override // ik.c_2
    public final void b(rk.a_2.a_3 emitter) {
        String title = this.title;
        k.f(title, "$title");
        String screenNameId = this.screenNameId;
        k.f(screenNameId, "$screenNameId");
        Activity activity = this.activity;
        k.f(activity, "$activity");
        String id = this.id;
        k.f(id, "$id");
        // Keep this order matched with the master-screen action so both screens are recorded
        // alike.
        AnalyticsManager.INSTANCE.l(title, screenNameId);
        AnalyticsManager.k(activity, AnalyticsScreen.EC_DETAIL, title, screenNameId);
        AnalyticsManager.i(AnalyticsManager.INSTANCE, activity, AnalyticsScreen.EC_DETAIL, title, null, 8);
        AnalyticsManager.j(AnalyticsManager.INSTANCE, id, title, null, 12);
        emitter.a();
    }
}
