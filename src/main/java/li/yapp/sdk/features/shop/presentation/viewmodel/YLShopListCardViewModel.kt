/*
 * Keeps one shop card's text in step with its shop: assigning cell pushes the title and address
 * into their LiveData, and the tracking values read the same shop on demand.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData

/**
 * The state of one shop card: its shop's title and address, and whether the shop is a favourite.
 * [config] is the application's settings.
 */
class YLShopListCardViewModel(private val config: Map<String, String>) {
    val title = MutableLiveData<String>()
    val address = MutableLiveData<String>()

    /** The card's shop; setting it shows its title and address. */
    var cell: YLShopDetailData? = null
        set(value) {
            field = value
            // A null shop or a missing field shows as an empty string, never null.
            title.value = value?.title.orEmpty()
            address.value = value?.address.orEmpty()
        }

    var isFavorite: Boolean = false

    /** The analytics category and label of a favourite tap: the shop's title and id. */
    val trackCategory: String get() = cell?.title.orEmpty()
    val trackLabel: String get() = cell?.id.orEmpty()
}
