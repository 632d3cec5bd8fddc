/*
 * Builds EC Connect endpoint URLs from a content base URL and a tab id, then fetches each one
 * through YLService. Every request replaces the base URL's whole path with
 * /ecconnect/<tab>/<endpoint> and keeps its scheme and host. Any query on the base URL is cleared,
 * and only search sets a query.
 */
package li.yapp.sdk.features.ecconnect.data

import android.net.Uri
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectAppearanceJSON
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectDetailJSON
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectQueryParamsJSON
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectSearchJSON
import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of EC Connect: the shop of the tab [tabBarId] on the host [contentBaseUrl].
 */
class YLEcConnectRemoteDataSource(
    private val service: YLService
) {
    /**
     * param is set as an already-encoded query, so the caller must encode it. An empty param
     * leaves the URL with no query.
     */
    suspend fun requestSearch(contentBaseUrl: String, tabBarId: String, param: String): YLEcConnectSearchJSON =
        service.requestEcConnectSearch(url(contentBaseUrl, tabBarId, "search", param))

    suspend fun requestQueryParams(contentBaseUrl: String, tabBarId: String): YLEcConnectQueryParamsJSON =
        service.requestEcConnectQueryParams(url(contentBaseUrl, tabBarId, "query_params"))

    /**
     * The tab id is encoded into its own path segment in every URL, just like the product id
     * below.
     */
    suspend fun requestAppearance(contentBaseUrl: String, tabBarId: String): YLEcConnectAppearanceJSON =
        service.requestEcConnectAppearance(url(contentBaseUrl, tabBarId, "appearance"))

    /**
     * The product id is URL-encoded so a slash or space stays inside one path segment; for
     * example, a/b becomes a%2Fb.
     */
    suspend fun requestDetail(contentBaseUrl: String, tabBarId: String, productId: String): YLEcConnectDetailJSON =
        service.requestEcConnectDetail(url(contentBaseUrl, tabBarId, "detail/${Uri.encode(productId)}"))

    /** `<host>/ecconnect/<tab>/<path>?<query>`. */
    private fun url(contentBaseUrl: String, tabBarId: String, path: String, query: String = ""): String =
        Uri.parse(contentBaseUrl).buildUpon()
            .encodedPath("/ecconnect/${Uri.encode(tabBarId)}/$path")
            .encodedQuery(query.ifEmpty { null })
            .build().toString()
}
