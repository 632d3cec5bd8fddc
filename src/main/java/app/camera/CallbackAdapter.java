/*
 * Packs several unrelated single-method callbacks into one class. Each interface method casts the
 * captured value t to the type it expects, and invoke and a also branch on kind. Callers must pair
 * kind and t correctly, because a mismatch shows up only as a ClassCastException when the callback
 * fires. The handlers cover storing a completer on an image reader, an RGB transfer function,
 * player listener events, a Function1 consumer, a web view reload, and two activity-result flows:
 * a barcode reader and a point card login.
 */
package app.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.extension.ActivitySnackbarExtKt;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView;
import li.yapp.sdk.model.gson.YLLink;

import pointcard.OpenLinkAction;

import xl.Intrinsics;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code t} holds the captured value.
 */
public final class CallbackAdapter implements
    p3.b_2.c_2,
    f2.h_2,
    p4.c_2,
    r5.o_2.a_2,
    e.b_2,
    mk.b_2,
    SwipeRefreshLayout.f_2
{
    public final int kind;
    public final Object t;

    public CallbackAdapter(int kind, Object t) {
        this.kind = kind;
        this.t = t;
    }

    /**
     * Stores the completer in the image reader under its lock.
     */
    @Override
    public final String c(final p3.b_2.a_2 completer) {
        androidx.camera.core.m_2 imageReader = (androidx.camera.core.m_2) t;

        // Holding the lock on imageReader.a makes the write to k visible to other code that
        // synchronizes on the same object.
        synchronized (imageReader.a) {
            imageReader.k = completer;
        }
        return "ProcessingImageReader-close";
    }

    /**
     * Applies the electro-optical transfer function of the captured RGB color space.
     */
    @Override
    public final double e(double input) {
        // t must be a ColorSpace.Rgb; its EOTF maps an encoded component value to a linear one.
        return ((ColorSpace.Rgb) t).getEotf().applyAsDouble(input);
    }

    @Override
    public final void invoke(Object v) {
        // Kind 3 reports the error held in field f of the playback info; every other kind reports
        // t as new device info.
        switch (kind) {
            case 3: {
                w5.d1_2 playbackInfo = (w5.d1_2) t;
                o5.e0_2.c_2 listener = (o5.e0_2.c_2) v;
                // Reads a static field and discards the value.
                int ignored = w5.g0_2.m0;
                listener.onPlayerError(playbackInfo.f);
                break;
            }

            default: {
                o5.k deviceInfo = (o5.k) t;
                ((o5.e0_2.c_2) v).onDeviceInfoChanged(deviceInfo);
                break;
            }
        }
    }

    @Override
    public final void accept(final Object got) {
        final Function1 tmp0 = (Function1) t;
        Intrinsics.f(tmp0, "$tmp0");
        // The received value is passed straight through to the captured function.
        tmp0.invoke(got);
    }

    @Override
    public final void b() {
        final YLSwipeRefreshWebView webView = (YLSwipeRefreshWebView) t;

        Intrinsics.f(webView, "$webView");
        // Reloads the captured web view each time this callback fires.
        webView.reload();
    }

    /**
     * Handles the result of the barcode reader (kind 5) or of the point card login.
     */
    @Override
    public final void a(Object result) {
        switch (kind) {
            case 5: {
                Activity activity = (Activity) t;
                e.a_2 activityResult = (e.a_2) result;
                Intrinsics.f(activity, "$activity");
                Intrinsics.f(activityResult, "activityResult");
                // -1 is Activity.RESULT_OK, so a cancelled result does nothing, not even the
                // invalid-code toast.
                if (activityResult.d == -1) {
                    Intent intent = activityResult.e;
                    // The extra defaults to false, so a missing intent or a missing flag counts as
                    // an invalid code and shows the toast.
                    if (intent != null ? intent.getBooleanExtra("EX_IS_VALID_BARCODE", false) : false) {
                        String barcodeName = intent != null
                                ? intent.getStringExtra("EX_BARCODE_COMPLETION")
                                : null;
                        // A missing completion extra becomes an empty string, and an empty name
                        // skips the redirect without any message.
                        if (barcodeName == null) {
                            barcodeName = "";
                        }
                        if (barcodeName.length() > 0) {
                            Router.RedirectResult result1 = YLRouter.Companion.redirectToFakeEntry(
                                    activity, barcodeName);
                            // Only an error result is reported, as a snackbar on the activity's
                            // content view with the error message resolved against the activity.
                            if (result1 instanceof Router.RedirectResult.Error) {
                                View findViewById = activity.findViewById(android.R.id.content);
                                Intrinsics.e(findViewById, "findViewById(...)");
                                ActivitySnackbarExtKt.makeSnackbar(
                                        activity,
                                        findViewById,
                                        ((Router.RedirectResult.Error) result1).getErrorMessage().get(activity),
                                        0).j();
                            }
                        }
                    } else {
                        // 1 is Toast.LENGTH_LONG.
                        Toast.makeText(activity, R.string.invalid_code, 1).show();
                    }
                }
                break;
            }

            default: {
                YLPointCardFragment fragment = (YLPointCardFragment) t;
                e.a_2 result2 = (e.a_2) result;
                YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
                Intrinsics.f(fragment, "this$0");
                // The view model is told the transition ended before the result is inspected,
                // whichever branch follows.
                fragment.getViewModel().onTransitionFinished();
                String link = null;
                Intent intent = result2.e;
                if (intent != null) {
                    link = intent.getStringExtra("link");
                }
                boolean isMainActivity = (fragment.getActivity()
                        instanceof YLMainActivity);
                // With no link, login success depends only on the result code; for example,
                // RESULT_CANCELED (0) reports failure.
                if (link == null || link.length() == 0) {
                    boolean successfullyLogin = result2.d == -1;
                    fragment.getViewModel().finishLogin(successfullyLogin, isMainActivity);
                } else {
                    Gson gson = YLGsonUtil.gson();
                    // The link extra is parsed from JSON into a YLLink.
                    YLLink ylLink = (YLLink) (!(gson instanceof Gson)
                            ? gson.c(link, YLLink.class)
                            : GsonInstrumentation.fromJson(gson, link, YLLink.class));

                    Activity activity2 = fragment.getActivity();
                    Application application = activity2 != null
                            ? activity2.getApplication() : null;
                    BaseApplication baseApplication = null;
                    if (application instanceof BaseApplication) {
                        baseApplication = (BaseApplication) application;
                    }
                    // The open-link action goes to the main activity only when the application is
                    // a BaseApplication; otherwise the link is dropped.
                    if (baseApplication != null) {
                        baseApplication.runOnMainActivity(new OpenLinkAction(ylLink));
                    }

                    // When the fragment's host is not the main activity, that host is finished
                    // after the link is dispatched.
                    if (!isMainActivity) {
                        Activity activity1 = fragment.getActivity();
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    }
                }
                break;
            }
        }
    }
}
