package li.yapp.sdk.core.presentation.extension

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings.StatusBar

/** Colours this window's status bar with [color], its icons dark for [StatusBar.Style.DarkContent]. */
fun Window.setStatusBarColor(color: Int, style: StatusBar.Style) {
    @Suppress("DEPRECATION")
    statusBarColor = color
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = style == StatusBar.Style.DarkContent
}

/** Hides the status bar; a swipe shows it for a while. */
fun Window.hideStatusBar() {
    WindowCompat.getInsetsController(this, decorView).apply {
        hide(WindowInsetsCompat.Type.statusBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
