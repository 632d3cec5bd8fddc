/*
 * Handles a click in one of five ways chosen by kind, with extra as the screen object and owner as
 * its payload: restart the app from the auth or welcome activity and drop a held snackbar, open
 * login on a point card screen, pass a tapped point card component to its view model, or copy an
 * SSL error's text to the clipboard.
 */
package app.ui.transition;

import android.content.Context;
import android.net.http.SslError;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.util.YLStringUtil;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

import kotlin.jvm.internal.Ref;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra;
    /**
     * Type depends on kind: a snackbar reference for 0 and 1, a Screen for 2, a
     * PointCardLayout.Component for 3, an SslError otherwise; a wrong type throws
     * ClassCastException on click.
     */
    public final Object owner;

    public ActionClickListener(int kind, Object extra, Object owner) {
        this.kind = kind;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                YLAuthActivity authActivity = (YLAuthActivity) extra;
                Ref.ObjectRef<?> snackbarRef = (Ref.ObjectRef<?>) owner;
                YLAuthActivity.Companion companion = YLAuthActivity.Companion;
                // The app restarts first; afterwards, when the snackbar held in the ref is present,
                // it is dismissed (event 3, manual).
                YLRouter.Companion.restartApp(authActivity);
                BaseTransientBottomBar snackbar = (Snackbar) snackbarRef.element;
                if (snackbar != null) {
                    snackbar.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                YLWelcomeActivity welcomeActivity = (YLWelcomeActivity) extra;
                Ref.ObjectRef<?> snackbarRef = (Ref.ObjectRef<?>) owner;
                YLWelcomeActivity.Companion companion = YLWelcomeActivity.Companion;
                // Same order as kind 0, for the welcome activity: restart first, then dismiss the
                // snackbar only if the reference still holds one.
                YLRouter.Companion.restartApp(welcomeActivity);
                BaseTransientBottomBar snackbar = (Snackbar) snackbarRef.element;
                if (snackbar != null) {
                    snackbar.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                YLPointCardFragment pointCardFragment = (YLPointCardFragment) extra;
                YLPointCardViewModel.Screen screen = (YLPointCardViewModel.Screen) owner;
                YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
                // The Screen is cast to NotLoggedIn, so this kind fits only a screen in that
                // state; its auth info goes to showLogin.
                pointCardFragment.showLogin(((YLPointCardViewModel.Screen.NotLoggedIn) screen).getAuthInfo());
                return;
            }
            case 3: {
                YLPointCardContentFragment contentFragment = (YLPointCardContentFragment) extra;
                // The component is passed to the view model unchanged; the fragment does nothing
                // else with it here.
                contentFragment.getViewModel().onCellClick((PointCardLayout.Component) owner);
                return;
            }
            default: {
                YLCustomDetailFragment detailFragment = (YLCustomDetailFragment) extra;
                SslError error = (SslError) owner;
                // requireContext throws IllegalStateException when the fragment is not attached;
                // the whole SslError.toString text is what reaches the clipboard.
                Context context = detailFragment.requireContext();
                YLStringUtil.INSTANCE.copyToClipboard(context, error.toString());
                return;
            }
        }
    }
}
