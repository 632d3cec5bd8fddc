/*
 * One helper colours the status bar and picks its icon tone. The other lets content draw under the
 * bars and leaves hiding the bar again to a listener.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.Window
import androidx.core.view.WindowCompat
import app.ui.HideStatusBarListener
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings.StatusBar

/** Colours this window's status bar with [color], its icons dark for [StatusBar.Style.DarkContent]. */
fun Window.setStatusBarColor(color: Int, style: StatusBar.Style) {
    @Suppress("DEPRECATION")
    statusBarColor = color
    // A light appearance gives dark icons, so every style except DarkContent gets light icons.
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = style == StatusBar.Style.DarkContent
}

/**
 * Lays the content under the status bar and hides the bar, again on each insets dispatch. The
 * layout is set once: setting it again asks for another insets dispatch, without end.
 */
fun Window.hideStatusBar() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    // This replaces any earlier insets listener on the decor view.
    decorView.setOnApplyWindowInsetsListener(HideStatusBarListener(WindowCompat.getInsetsController(this, decorView), this))
}
