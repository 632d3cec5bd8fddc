/*
 * Names each screen that analytics events and screen views are tagged with as their source.
 */
package li.yapp.sdk.analytics.constants

/**
 * The screen that an analytics event or screen view comes from.
 */
enum class AnalyticsScreen {
    COUPON, EC, EC_MASTER, EC_DETAIL, POPUP, LEGAL, PHOTO, BOOK_READER, ATOM, BIO, POPUP_BIO, HEALTH_CARE, CODE_READER, COUPON_DETAIL_BASIC, NOTIFICATION
}
