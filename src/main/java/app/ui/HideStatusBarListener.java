/*
 * Hides the status bars each time window insets are applied to the view, then lets the view handle
 * the insets as usual. Since the hide call runs on every dispatch, the bars are hidden again
 * whenever insets are sent anew.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class HideStatusBarListener implements View.OnApplyWindowInsetsListener {

  public final WindowInsetsControllerCompat windowInsetsController;
  public final Window window;

  public HideStatusBarListener(WindowInsetsControllerCompat windowInsetsController, Window window) {
    this.windowInsetsController = windowInsetsController;
    this.window = window;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    WindowInsetsControllerCompat windowInsetsController = this.windowInsetsController;
    // Intrinsics.checkNotNullParameter throws a NullPointerException naming the value, so a null
    // controller, window, view or insets fails here before the bars change.
    Intrinsics.checkNotNullParameter(windowInsetsController, "$windowInsetsController");
    Window window = this.window;
    Intrinsics.checkNotNullParameter(window, "$this_hideStatusBar");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
    windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());

    // Returning the view's own result keeps its default inset handling instead of consuming the
    // insets here.
    return view.onApplyWindowInsets(windowInsets);
  }
}
