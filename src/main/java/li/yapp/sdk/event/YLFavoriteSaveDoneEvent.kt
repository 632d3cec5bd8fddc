package li.yapp.sdk.event

/**
 * A favourite was added or removed and the backend has it.
 */
class YLFavoriteSaveDoneEvent
