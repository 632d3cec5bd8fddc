package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * Places the accessory values of a data row (the "accessory." keys) in their item.
 */
class AccessoryMapper {
    /** The accessories placed below the item's texts. */
    fun getContentsAccessories(parameters: Map<String, String>, values: List<String>, activeItemIndex: Int): List<Accessory> =
        getAccessories(parameters, values, AccessoryAppearance.Position.CONTENTS)

    /** The accessories placed over the item's image. */
    fun getImageAccessories(parameters: Map<String, String>, values: List<String>, activeItemIndex: Int): List<Accessory> =
        getAccessories(parameters, values, AccessoryAppearance.Position.IMAGE)

    /** The accessories placed above the item's texts. */
    fun getTextAccessories(parameters: Map<String, String>, values: List<String>, activeItemIndex: Int): List<Accessory> =
        getAccessories(parameters, values, AccessoryAppearance.Position.TEXT)

    /**
     * The n-th value (counting from 1) is placed where the item's appearance key
     * "accessory.n.position" says: "image", "text", or anything else for below the texts. Blank
     * values give no accessory. The data row's index does not change the placement.
     */
    private fun getAccessories(
        parameters: Map<String, String>,
        values: List<String>,
        position: AccessoryAppearance.Position,
    ): List<Accessory> = values.mapIndexedNotNull { index, value ->
        val valuePosition = when (parameters["accessory.${index + 1}.position"]) {
            "image" -> AccessoryAppearance.Position.IMAGE
            "text" -> AccessoryAppearance.Position.TEXT
            else -> AccessoryAppearance.Position.CONTENTS
        }
        if (value.isBlank() || valuePosition != position) null else Accessory(value, AccessoryAppearance(valuePosition))
    }
}
