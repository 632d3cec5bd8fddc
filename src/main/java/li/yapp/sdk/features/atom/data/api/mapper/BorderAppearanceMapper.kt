package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * Reads a border from an appearance map.
 */
class BorderAppearanceMapper {
    /** Reads "borderWidth" (dp) and "borderColor". */
    fun mapToBorder(appearance: Map<String, String>): Border = Border(
        width = appearance.intValue("borderWidth"),
        color = appearance.colorValue("borderColor"),
    )
}
