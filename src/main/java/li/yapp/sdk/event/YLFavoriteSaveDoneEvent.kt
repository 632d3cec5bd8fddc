package li.yapp.sdk.event

/** Tells that a favourite was saved or removed. */
class YLFavoriteSaveDoneEvent
