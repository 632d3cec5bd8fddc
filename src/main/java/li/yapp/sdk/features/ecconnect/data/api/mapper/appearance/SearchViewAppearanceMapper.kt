/*
 * Copies the search view section's background and text colour strings into a SearchViewAppearance.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectAppearanceJSON
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.SearchViewAppearance

/**
 * Maps the appearance of the EC Connect search view.
 */
class SearchViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val priceTextBoxAppearanceMapper: PriceTextBoxAppearanceMapper,
    private val radioButtonAppearanceMapper: RadioButtonAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper
) {
    /**
     * Reached only when the response has a search_view section. An empty colour string passes
     * through unchanged.
     */
    fun map(json: YLEcConnectAppearanceJSON.View): SearchViewAppearance =
        SearchViewAppearance(json.backgroundColor, json.textColor)
}
