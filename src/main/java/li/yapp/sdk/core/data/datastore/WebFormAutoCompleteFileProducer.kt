/*
 * Gives the DataStore its file, web_form_auto_complete.pb in the app's datastore folder, resolved
 * from the context on each call.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * The file of the web form autocomplete DataStore, in the app's own data folder.
 */
internal class WebFormAutoCompleteFileProducer(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("web_form_auto_complete.pb")
}
