package li.yapp.sdk.features.atom.data

import li.yapp.sdk.model.api.YLService

/**
 * Loads the atom properties from the server.
 */
class AtomPropertyRemoteDataSource(
    private val service: YLService,
)
