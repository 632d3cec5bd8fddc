/*
 * A product row's data, with tap handling that goes to the caller's Callback.
 */
package li.yapp.sdk.features.ecconnect.presentation.model

/**
 * A product of the list. A tap opens its detail screen, or its [liteUrl] in a plain browser when
 * it has one; [favoriteId] is its id among the user's favourites.
 */
data class YLEcConnectCell(
    val productId: String,
    val favoriteId: String,
    val name: String,
    val price: String,
    val imageUrl: String,
    val liteUrl: String,
    val isFavorite: Boolean,
    val callback: Callback,
) {
    interface Callback {
        fun openEcConnectDetail(productId: String)
        fun openEcConnectLiteDetail(url: String)
    }

    fun onClick() {
        // A non-empty liteUrl always wins, and productId is then never passed on; only when
        // liteUrl is empty does openEcConnectDetail get productId.
        if (liteUrl.isNotEmpty()) callback.openEcConnectLiteDetail(liteUrl) else callback.openEcConnectDetail(productId)
    }
}
