package li.yapp.sdk.core.data

import android.content.Context
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource

/**
 * The values that the user typed into web forms, kept per page for autocompletion.
 */
class WebFormAutoCompleteRepository(
    private val context: Context,
    private val dataStore: WebFormAutoCompleteDataStoreDataSource,
)
