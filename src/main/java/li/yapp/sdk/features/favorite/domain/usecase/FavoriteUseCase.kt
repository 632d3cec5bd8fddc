/*
 * Forwards favourite changes and reads straight to YLFavoriteRepository, choosing add or delete by
 * the new state. Failures come back inside the repository's Result.
 */
package li.yapp.sdk.features.favorite.domain.usecase

import li.yapp.sdk.features.favorite.data.YLFavoriteRepository

/**
 * Use case of favorites.
 */
class FavoriteUseCase(
    private val repository: YLFavoriteRepository
) {
    /** Adds [favoriteId] to the favourites when [isFavorite], else removes it. */
    suspend fun setFavorite(favoriteId: String, isFavorite: Boolean): Result<Unit> =
        if (isFavorite) repository.addFavorite(favoriteId) else repository.deleteFavorite(favoriteId)

    suspend fun getFavoriteIds(): Result<List<String>> = repository.getFavoriteIds()
}
