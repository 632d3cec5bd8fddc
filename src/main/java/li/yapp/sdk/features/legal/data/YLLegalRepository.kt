package li.yapp.sdk.features.legal.data

import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.model.api.YLService

/**
 * The legal screen's feed from the backend.
 */
class YLLegalRepository(
    private val service: YLService,
) {
    /** The legal feed at [url]; a failed request throws. */
    suspend fun requestLegal(url: String): YLLegalJSON = service.requestLegal(url)
}
