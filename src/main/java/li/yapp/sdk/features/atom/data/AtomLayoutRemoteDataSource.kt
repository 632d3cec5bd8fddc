package li.yapp.sdk.features.atom.data

import li.yapp.sdk.model.api.YLService

/**
 * Loads the atom layout from the server.
 */
class AtomLayoutRemoteDataSource(
    private val service: YLService,
)
