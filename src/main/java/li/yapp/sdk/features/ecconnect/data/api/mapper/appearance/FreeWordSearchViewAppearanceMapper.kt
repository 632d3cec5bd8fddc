/*
 * Builds the free-word search screen's look directly from the fields of the view section.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectAppearanceJSON
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.FreeWordSearchViewAppearance

/**
 * Maps the appearance of the EC Connect free-word search view.
 */
class FreeWordSearchViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val listBorderAppearanceMapper: ListBorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val editTextAppearanceMapper: EditTextAppearanceMapper
) {
    /**
     * The background colour goes to the background, the placeholder passes through as is, and the
     * text colour becomes the history list's colour. The colours stay strings, empty when the JSON
     * omits them.
     */
    fun map(json: YLEcConnectAppearanceJSON.View): FreeWordSearchViewAppearance = FreeWordSearchViewAppearance(
        FreeWordSearchViewAppearance.Background(json.backgroundColor),
        json.placeholder,
        FreeWordSearchViewAppearance.History(json.textColor),
    )
}
