package li.yapp.sdk.features.atom.data

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.model.api.YLService

/**
 * Loads the atom layout from the server.
 */
class AtomLayoutRemoteDataSource(
    private val service: YLService,
) {
    /** The layout at the page's link [url]. */
    suspend fun load(url: String): AtomLayoutJSON = service.getAtomLayout(url)
}
