package li.yapp.sdk.features.ecconnect.presentation.model

/** A page of search results: its products, the count text, the cart and the screen's tracking id. */
data class YLEcConnectListData(
    val itemList: List<YLEcConnectCell>,
    val countText: String,
    val cartUrl: String,
    val screenNameId: String,
)
