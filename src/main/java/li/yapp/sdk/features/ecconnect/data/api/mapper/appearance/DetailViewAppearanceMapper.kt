/*
 * Copies only a view section's background and text colour strings, unchanged, into a
 * DetailViewAppearance.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectAppearanceJSON
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance

/**
 * Maps the appearance of the EC Connect detail view.
 */
class DetailViewAppearanceMapper {
    fun map(json: YLEcConnectAppearanceJSON.View): DetailViewAppearance =
        DetailViewAppearance(json.backgroundColor, json.textColor)
}
