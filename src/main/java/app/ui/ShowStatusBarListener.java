/*
 * Shows the status bars each time window insets are applied to the view and makes the window fit
 * its decor to system windows again, then lets the view handle the insets as usual.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ShowStatusBarListener implements View.OnApplyWindowInsetsListener {

  public final WindowInsetsControllerCompat windowInsetsController;
  public final Window window;

  public ShowStatusBarListener(WindowInsetsControllerCompat windowInsetsController, Window window) {
    this.windowInsetsController = windowInsetsController;
    this.window = window;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    WindowInsetsControllerCompat windowInsetsController = this.windowInsetsController;
    Intrinsics.checkNotNullParameter(windowInsetsController, "$windowInsetsController");
    Window window = this.window;
    Intrinsics.checkNotNullParameter(window, "$this_showStatusBar");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
    // Showing the bars and then calling setDecorFitsSystemWindows with true run on every dispatch,
    // so content is laid out inside the system bar area once the bars are back.
    windowInsetsController.show(WindowInsetsCompat.Type.statusBars());

    WindowCompat.setDecorFitsSystemWindows(window, true);
    // As when hiding, the view's own onApplyWindowInsets result is returned, so the insets are not
    // consumed here.
    return view.onApplyWindowInsets(windowInsets);
  }
}
