package li.yapp.sdk.model

/**
 * The device's advertising id.
 */
class YLAdIDManager
