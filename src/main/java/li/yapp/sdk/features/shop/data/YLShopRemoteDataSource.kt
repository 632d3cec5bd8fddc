package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of the shop locator; it keeps the feed last received.
 */
class YLShopRemoteDataSource(
    private val service: YLService
) {
    /** The feed last received; null before the first answer. */
    @JvmField
    var cachedJson: YLShopJSON? = null

    /** The shops of the feed at [url]; a failed request throws. */
    suspend fun requestShops(url: String): YLShopJSON =
        service.requestShop(url).also { cachedJson = it }
}
