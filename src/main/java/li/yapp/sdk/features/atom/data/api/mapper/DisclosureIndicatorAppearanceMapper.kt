/*
 * Turns a flat appearance map into the indicator's settings. It returns the shared NONE value
 * early when no known position is set, so no other key is read in that case.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * Reads the appearance of the disclosure indicator (the arrow at the end of a row) from an appearance map.
 */
class DisclosureIndicatorAppearanceMapper {
    /**
     * Reads "disclosureIndicator" ("contents": beside all the item's contents, "textContents":
     * beside its texts; else none), "disclosureIndicatorImage" (an icon's url; none: the default
     * arrow), "disclosureIndicatorColor" (a tint; none: the icon's colors),
     * "disclosureIndicatorSize" (dp, 0: 24) and "disclosureIndicatorPadding" (dp after it).
     */
    fun mapToDisclosureIndicator(appearance: Map<String, String>): DisclosureIndicatorAppearance {
        // Matching is exact: "Contents" or a missing value gives NONE even when an image or a
        // color is set.
        val position = when (appearance["disclosureIndicator"]) {
            "contents" -> DisclosureIndicatorAppearance.Position.CONTENTS
            "textContents" -> DisclosureIndicatorAppearance.Position.TEXT_CONTENTS
            else -> return DisclosureIndicatorAppearance.NONE
        }
        // A size of 0 or less, including a missing one, is replaced by 24 dp; a missing padding
        // stays 0 dp.
        return DisclosureIndicatorAppearance(
            position = position,
            resourceUri = appearance["disclosureIndicatorImage"]?.takeIf { it.isNotBlank() }?.let(Uri::parse) ?: Uri.EMPTY,
            iconColor = if (appearance["disclosureIndicatorColor"].isNullOrBlank()) {
                // A blank color counts as unset, so "" keeps the icon's own colors instead of
                // tinting with the 0 that colorValue would return.
                DisclosureIndicatorAppearance.IconColor.Original
            } else {
                // A non-blank value that Color.parseColor cannot read still takes this branch, and
                // colorValue then gives a tint of 0.
                DisclosureIndicatorAppearance.IconColor.Tint(appearance.colorValue("disclosureIndicatorColor"))
            },
            endIconSize = appearance.dpValue("disclosureIndicatorSize").takeIf { it.value > 0f } ?: li.yapp.sdk.core.domain.util.Dp(24f),
            endPadding = appearance.dpValue("disclosureIndicatorPadding"),
        )
    }
}
