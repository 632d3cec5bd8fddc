package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R

/** A snackbar with [message] (by default, that loading failed) over [view]; null once the activity is finishing. */
fun Activity.makeSnackbar(
    view: View,
    message: String = getString(R.string.reload_data_error_message),
    duration: Int = Snackbar.LENGTH_LONG,
): Snackbar? = if (isFinishing) null else Snackbar.make(view, message, duration)

/** A lasting snackbar over [view] that loading failed, whose Reload action calls [onReload]. */
fun Activity.makeRequestErrorSnackbar(view: View, onReload: () -> Unit): Snackbar =
    Snackbar.make(view, R.string.reload_data_error_message, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.reload) { onReload() }
