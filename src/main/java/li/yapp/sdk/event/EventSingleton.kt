package li.yapp.sdk.event

/** The app-wide events that screens subscribe to. */
object EventSingleton {
    /** A favourite was added or removed. */
    val savedFavorites = EventHandler<YLFavoriteSaveDoneEvent>()
}
