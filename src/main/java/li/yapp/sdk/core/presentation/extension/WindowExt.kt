package li.yapp.sdk.core.presentation.extension

import android.view.Window
import androidx.core.view.WindowCompat
import app.ui.HideStatusBarListener
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings.StatusBar

/** Colours this window's status bar with [color], its icons dark for [StatusBar.Style.DarkContent]. */
fun Window.setStatusBarColor(color: Int, style: StatusBar.Style) {
    @Suppress("DEPRECATION")
    statusBarColor = color
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = style == StatusBar.Style.DarkContent
}

/** Hides the status bar, again on each insets dispatch, and lays the content under it. */
fun Window.hideStatusBar() {
    decorView.setOnApplyWindowInsetsListener(HideStatusBarListener(WindowCompat.getInsetsController(this, decorView), this))
}
