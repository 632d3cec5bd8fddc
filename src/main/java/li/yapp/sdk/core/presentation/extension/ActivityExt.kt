package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Whether the soft keyboard (the IME inset) is shown over this activity's window.
 */
fun Activity.isSoftKeyboardShown(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
