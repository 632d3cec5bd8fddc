/*
 * Saves the autocomplete fields for one URL through the web view client's repository when execute
 * is awaited.
 */
package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField

internal class SaveAutoCompleteFieldsTask(
    private val client: YLCustomDetailFragment.BaseWebViewClient,
    private val url: String,
    private val fields: List<WebFormAutoCompleteField>
) {
    suspend fun execute() {
        client.repository.saveFields(url, fields)
    }
}
