package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import m4.j1_2;
import m4.r1_2;

import xl.k;

/**
 * Runs on every insets dispatch, so the status bar is shown again each time insets change.
 */
public final class ShowStatusBarListener implements View.OnApplyWindowInsetsListener {

  public final r1_2 windowInsetsController;
  public final Window window;

  public ShowStatusBarListener(r1_2 windowInsetsController, Window window) {
    this.windowInsetsController = windowInsetsController;
    this.window = window;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    r1_2 readabilityScore = this.windowInsetsController;
    k.f(readabilityScore, "$windowInsetsController");
    Window essaySize = this.window;
    k.f(essaySize, "$this_showStatusBar");
    k.f(view, "view");
    k.f(windowInsets, "windowInsets");
    readabilityScore.a.c();

    // True here is the counterpart of false in HideStatusBarListener.
    j1_2.a(essaySize, true);
    // Delegating to the view's own handler keeps default inset processing and returns its result.
    return view.onApplyWindowInsets(windowInsets);
  }
}
