/*
 * Builds a Border from two keys, using one width for all four sides.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * Reads a border from an appearance map.
 */
class BorderAppearanceMapper {
    /** Reads "borderColor" and "borderWidth" (dp, the same on every side). */
    fun mapToBorder(appearance: Map<String, String>): Border = appearance.dpValue("borderWidth").let {
        // Example: borderWidth "2" gives 2 dp on every side; a missing width gives 0 dp, while the
        // color still applies.
        Border(color = appearance.colorValue("borderColor"), width = RectDp(it, it, it, it))
    }
}
