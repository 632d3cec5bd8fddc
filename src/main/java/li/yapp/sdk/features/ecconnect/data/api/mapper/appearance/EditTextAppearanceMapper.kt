package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

/**
 * Maps the appearance of an EC Connect edit text.
 */
class EditTextAppearanceMapper(
    private val textAppearanceMapper: TextAppearanceMapper
)
