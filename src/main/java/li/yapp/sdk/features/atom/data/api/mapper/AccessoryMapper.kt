/*
 * Each of the three public methods passes the same values list through getAccessories, and every
 * non-blank value matches exactly one part through its own "accessory.n.part" setting. Calling all
 * three therefore splits the values among contents, image and text with no value lost or repeated.
 * Each part maps its position string through a lookup built from the enum entry names and has its
 * own fallback position. Every accessory's look comes from the shared background, border and text
 * mappers plus the AppearanceValue readers applied to its prefixed keys.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance.Position
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * Places the accessory values of a data row (the "accessory." keys) in their item.
 */
class AccessoryMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper = BackgroundAppearanceMapper(),
    private val borderAppearanceMapper: BorderAppearanceMapper = BorderAppearanceMapper(),
    private val textAppearanceMapper: TextAppearanceMapper = TextAppearanceMapper(),
) {
    /** The accessories placed around all the item's contents. */
    fun getContentsAccessories(parameters: Map<String, String>, values: List<String>, activeItemIndex: Int): List<Accessory<Position.Outer>> =
        getAccessories(parameters, values, "contents") { OUTER[it] ?: Position.Outer.BottomLeft }

    /** The accessories placed over the item's image. */
    fun getImageAccessories(parameters: Map<String, String>, values: List<String>, activeItemIndex: Int): List<Accessory<Position.Inner>> =
        getAccessories(parameters, values, "image") { INNER[it] ?: Position.Inner.TopLeft }

    /** The accessories placed around the item's texts. */
    fun getTextAccessories(parameters: Map<String, String>, values: List<String>, activeItemIndex: Int): List<Accessory<Position.Outer>> =
        getAccessories(parameters, values, "text") { OUTER[it] ?: Position.Outer.TopLeft }

    /**
     * The n-th value (counting from 1) goes to the part that the item's appearance key
     * "accessory.n.part" names ("image", "text", else "contents"), at "accessory.n.position" there
     * (such as "topLeft" or "rightCenter"). Its look is read from the keys that start with
     * "accessory.n.": "width" and "height" (dp, 0: its text's), "margin*", "padding*",
     * "background*", "border*", "cornerRadius", "offset", "text*" and "textVerticalAlignment".
     * Blank values give no accessory. The data row's index does not change the placement.
     */
    private fun <T : Position> getAccessories(
        parameters: Map<String, String>,
        values: List<String>,
        part: String,
        position: (String?) -> T,
    ): List<Accessory<T>> = values.mapIndexedNotNull { index, value ->
        val appearance = parameters.withPrefix("accessory.${index + 1}.")
        // Any part other than "image" or "text", including a missing one, counts as contents; for
        // example, "Image" with a capital letter goes to contents.
        val valuePart = appearance["part"].takeIf { it == "image" || it == "text" } ?: "contents"
        // A dropped blank value still uses up its number, so the third value keeps reading the
        // accessory.3. keys.
        if (value.isBlank() || valuePart != part) return@mapIndexedNotNull null
        // Example: for the value at index 1, the key accessory.2.marginTop arrives here as
        // marginTop and sets the top margin.
        Accessory(
            AccessoryAppearance(
                position = position(appearance["position"]),
                size = SizeDp(appearance.dpValue("width"), appearance.dpValue("height")),
                margin = appearance.rectDpValue("margin"),
                padding = appearance.rectDpValue("padding"),
                background = backgroundAppearanceMapper.mapToBackground(appearance),
                border = borderAppearanceMapper.mapToBorder(appearance),
                radius = appearance.dpValue("cornerRadius"),
                offset = appearance.dpValue("offset"),
                text = textAppearanceMapper.mapToText(appearance),
                verticalAlignment = appearance.verticalAlignmentValue("textVerticalAlignment"),
            ),
            value,
        )
    }

    private companion object {
        /**
         * Keys are entry names with the first letter lowercased, so TopLeft matches "topLeft".
         * Matching is exact, so "TopLeft", "top_left" or a missing position falls back to the
         * part's default.
         */
        val OUTER = Position.Outer.entries.associateBy { it.name.replaceFirstChar(Char::lowercaseChar) }
        /**
         * The same rule applies to image positions, where the fallback is TopLeft.
         */
        val INNER = Position.Inner.entries.associateBy { it.name.replaceFirstChar(Char::lowercaseChar) }
    }
}
