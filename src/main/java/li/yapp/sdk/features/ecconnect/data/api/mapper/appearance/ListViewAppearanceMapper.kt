/*
 * Copies the list view section's two colours and its three switches into a ListAppearance.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectAppearanceJSON
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.ListAppearance

/**
 * Maps the appearance of the EC Connect list view.
 */
class ListViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val editTextAppearanceMapper: EditTextAppearanceMapper,
    private val thumbnailImageAppearanceMapper: ThumbnailImageAppearanceMapper
) {
    /**
     * The argument order is background, text colour, then free-word search, filter and cart. Each
     * switch is false when the JSON omits it.
     */
    fun map(json: YLEcConnectAppearanceJSON.View): ListAppearance =
        ListAppearance(json.backgroundColor, json.textColor, json.freeWordSearch, json.filter, json.cart)
}
