/*
 * One click listener serving two cases chosen by type: type 0 sets the application's warning
 * target to NONE and then forwards the click to a wrapped listener, while any other type opens a
 * book reader for a detail entry. Because target and payload are held untyped, each case casts
 * them to what it needs.
 */
package app.ui;

import android.content.ComponentCallbacks;
import android.view.View;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget;
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.model.YLRedirectConfig;

import xl.k;

public final class ClickAction implements View.OnClickListener {

  public final int type;
  public final ComponentCallbacks target;
  public final Object payload;

  public ClickAction(ComponentCallbacks target, Object payload, int type) {
    this.type = type;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    int type = this.type;
    Object payload = this.payload;
    ComponentCallbacks target = this.target;
    switch (type) {
      // For type 0, target must be a BaseApplication and payload a View.OnClickListener, or the
      // casts throw ClassCastException.
      case 0:
        BaseApplication baseApplication = (BaseApplication) target;
        View.OnClickListener onClickListener = (View.OnClickListener) payload;
        k.f(baseApplication, "$application");
        k.f(onClickListener, "$listener");
        // The warning target is set before the wrapped listener runs, so that listener already
        // sees NONE.
        baseApplication.setWarningTarget(SnackbarWarningTarget.NONE);
        onClickListener.onClick(view);
        break;
      // Any type other than 0, such as 1 or 5, lands here and needs a YLBookDetailFragment target
      // with a YLBookDetailJSON.Entry payload.
      default:
        YLBookDetailFragment fragment = (YLBookDetailFragment)target;
        YLBookDetailJSON.Entry entry = (YLBookDetailJSON.Entry)payload;
        YLRedirectConfig.Companion
                .from(fragment).entry(entry).activityClass(YLBookReaderActivity.class)
                .redirect();
        break;
    }
  }
}
