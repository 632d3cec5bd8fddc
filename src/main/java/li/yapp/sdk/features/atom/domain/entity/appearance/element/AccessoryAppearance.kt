package li.yapp.sdk.features.atom.domain.entity.appearance.element

/**
 * How an accessory of an item is shown.
 */
data class AccessoryAppearance(val position: Position) {
    /** Where an accessory is placed in its item. */
    enum class Position {
        /** Below the item's texts. */
        CONTENTS,

        /** Over the item's image. */
        IMAGE,

        /** Above the item's texts. */
        TEXT,
    }
}
