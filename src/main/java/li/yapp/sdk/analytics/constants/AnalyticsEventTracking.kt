/*
 * Names the shop screen actions that are reported as analytics events.
 */
package li.yapp.sdk.analytics.constants

/**
 * The kind of an event that the shop's screens send.
 */
enum class AnalyticsEventTracking {
    EC_ADD_CART, EC_MOVE_CART, EC_COLOR_CHANGE, EC_SIZE_CHANGE, EC_IMAGE_EXPAND
}
