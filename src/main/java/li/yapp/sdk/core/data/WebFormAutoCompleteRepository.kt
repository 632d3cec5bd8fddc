package li.yapp.sdk.core.data

import android.content.Context
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField

/**
 * The values that the user typed into web forms, kept per page for autocompletion.
 */
class WebFormAutoCompleteRepository(
    private val context: Context,
    private val dataStore: WebFormAutoCompleteDataStoreDataSource,
) {
    /** Keeps [fields] as the values of the form on the page [url], in place of earlier ones. */
    suspend fun saveFields(url: String, fields: List<WebFormAutoCompleteField>) =
        dataStore.writeFields(url, fields)

    /** The values kept for the form on the page [url]; none when nothing was kept. */
    suspend fun getFields(url: String): List<WebFormAutoCompleteField> = dataStore.read()[url].orEmpty()
}
