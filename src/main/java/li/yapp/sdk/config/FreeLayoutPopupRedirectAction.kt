/*
 * Opens a free-layout popup by ID through the launcher. When the launcher returns false, it shows
 * a long no-data toast instead.
 */
package li.yapp.sdk.config

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.freelayout.view.FreeLayoutPopupLauncher

class FreeLayoutPopupRedirectAction(
    private val launcher: FreeLayoutPopupLauncher,
    private val context: FragmentActivity,
    private val fragment: YLBaseFragment,
    private val popupId: String,
) {
    suspend fun run() {
        // The launch runs on the caller's dispatcher, but the toast is switched to the main
        // dispatcher because it touches the UI.
        if (!launcher.execute(context, fragment, popupId)) {
            withContext(Dispatchers.Main) {
                Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show()
            }
        }
    }
}
