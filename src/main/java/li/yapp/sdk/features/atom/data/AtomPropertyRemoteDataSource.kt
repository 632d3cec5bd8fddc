package li.yapp.sdk.features.atom.data

import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.model.api.YLService

/**
 * Loads the properties of an atom page's elements from the server.
 */
class AtomPropertyRemoteDataSource(
    private val service: YLService,
) {
    /** The properties of the page whose link is [url]: they are at [url]/property. */
    suspend fun load(url: String): AtomPropertyJSON = service.getAtomProperty(url.trimEnd('/') + "/property")
}
