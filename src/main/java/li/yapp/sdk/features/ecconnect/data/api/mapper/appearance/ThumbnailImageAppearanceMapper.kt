package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

/**
 * Maps the appearance of an EC Connect thumbnail image.
 */
class ThumbnailImageAppearanceMapper
