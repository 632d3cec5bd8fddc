/*
 * Loads a tab's shops and keeps them, with the favourite ids, in LiveData for the screen.
 * reloadData fetches the feed and converts it with YLShopDetailData.from, and only then reads the
 * favourites; setFavorite and checkin publish what their use cases return. viewModelScope runs on
 * the main thread, so values are set directly, and its jobs end when the view model is cleared.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase

/**
 * The shop locator: the shops of the tab's feed, which of them are favourites, the shop chosen on
 * the map, and check-ins.
 */
class YLShopViewModel(
    private val remoteDataSource: YLShopRemoteDataSource,
    private val favoriteUseCase: FavoriteUseCase,
    private val checkinUseCase: CheckinUseCase,
) : ViewModel() {
    val cells = MutableLiveData<List<YLShopDetailData>>()
    /**
     * Starts as an empty set, so observers can test membership before any load.
     */
    val favoriteIds = MutableLiveData<Set<String>>(emptySet())

    /** Set when the feed could not be loaded. */
    val loadError = MutableLiveData<Throwable?>()

    /** The latest check-in's message or failure; null once it has been shown. */
    val checkinResult = MutableLiveData<Result<String>?>()

    /** The index of the shop chosen on the map and in the card list. */
    var currentIndex = 0

    /**
     * getOrNull gives null for an index past the list or when no list is loaded yet: with three
     * shops, currentIndex 5 gives null.
     */
    val currentCell: YLShopDetailData? get() = cells.value?.getOrNull(currentIndex)

    /** Loads the shops of the feed at [url], then the favourites. */
    fun reloadData(url: String) {
        viewModelScope.launch {
            try {
                cells.value = YLShopDetailData.from(remoteDataSource.requestShops(url))
            } catch (e: Exception) {
                loadError.value = e
                // A failed feed skips the favourites, so favoriteIds keeps its earlier value.
                return@launch
            }
            favoriteUseCase.getFavoriteIds().onSuccess { favoriteIds.value = it.toSet() }
        }
    }

    /** Adds or removes the favourite [favoriteId]; a failure publishes the favourites unchanged. */
    fun setFavorite(favoriteId: String, isFavorite: Boolean) {
        viewModelScope.launch {
            favoriteUseCase.setFavorite(favoriteId, isFavorite)
                .onSuccess {
                    val ids = favoriteIds.value.orEmpty()
                    // Example: ids {a, b} with isFavorite true for c become {a, b, c}, and false
                    // for b gives {a}.
                    favoriteIds.value = if (isFavorite) ids + favoriteId else ids - favoriteId
                }
                .onFailure { favoriteIds.value = favoriteIds.value.orEmpty() }
        }
    }

    /** Checks in at the shop [shopId]; its result comes in [checkinResult]. */
    fun checkin(shopId: String) {
        viewModelScope.launch { checkinResult.value = checkinUseCase.checkin(shopId) }
    }
}
