package li.yapp.sdk.features.favorite.data.api

/**
 * Layout information of a favorite layout, as the API returns it.
 */
class YLFavoriteJSON
