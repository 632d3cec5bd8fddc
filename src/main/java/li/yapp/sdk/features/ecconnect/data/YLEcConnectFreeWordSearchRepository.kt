package li.yapp.sdk.features.ecconnect.data

/**
 * Repository of the EC Connect free-word search history.
 */
class YLEcConnectFreeWordSearchRepository(
    private val localDataSource: EcConnectFreeWordSearchLocalDataSource
) {

    companion object
}
