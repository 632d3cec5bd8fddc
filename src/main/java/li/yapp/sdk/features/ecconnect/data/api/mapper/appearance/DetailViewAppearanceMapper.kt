package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

/**
 * Maps the appearance of the EC Connect detail view.
 */
class DetailViewAppearanceMapper
