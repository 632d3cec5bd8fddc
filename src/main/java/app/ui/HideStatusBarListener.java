package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import m4.j1_2;
import m4.r1_2;

import xl.k;

/**
 * Runs on every insets dispatch, so the status bar stays hidden even after the system reapplies
 * insets.
 */
public final class HideStatusBarListener implements View.OnApplyWindowInsetsListener {

  public final r1_2 windowInsetsController;
  public final Window window;

  public HideStatusBarListener(r1_2 windowInsetsController, Window window) {
    this.windowInsetsController = windowInsetsController;
    this.window = window;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    r1_2 readabilityScore = this.windowInsetsController;
    k.f(readabilityScore, "$windowInsetsController");
    Window essaySize = this.window;
    k.f(essaySize, "$this_hideStatusBar");
    k.f(view, "view");
    k.f(windowInsets, "windowInsets");
    readabilityScore.a.a();

    // False here is the counterpart of true in ShowStatusBarListener.
    j1_2.a(essaySize, false);
    // Delegating to the view's own handler keeps default inset processing rather than consuming
    // the insets.
    return view.onApplyWindowInsets(windowInsets);
  }
}
