package li.yapp.sdk.features.shop.data.api.mapper

/**
 * Maps check-in API responses.
 */
class CheckinMapper
