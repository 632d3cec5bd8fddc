package li.yapp.sdk.features.shop.data.api.mapper

import li.yapp.sdk.features.shop.data.api.YLCheckinJSON

/**
 * Maps check-in API responses.
 */
class CheckinMapper {
    /** The message that the check-in's answer gives to show. */
    fun map(json: YLCheckinJSON): String = json.message
}
