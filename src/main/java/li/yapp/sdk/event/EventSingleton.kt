package li.yapp.sdk.event

/**
 * The app-wide events that screens tell each other of.
 */
object EventSingleton {
    /** A favourite was saved (FavoriteToggleFlow): the screens that show favourites load again. */
    val savedFavorites = EventHandler<YLFavoriteSaveDoneEvent>()
}
