package li.yapp.sdk.features.favorite.domain.usecase

import li.yapp.sdk.features.favorite.data.YLFavoriteRepository

/**
 * Use case of favorites.
 */
class FavoriteUseCase(
    private val repository: YLFavoriteRepository
)
