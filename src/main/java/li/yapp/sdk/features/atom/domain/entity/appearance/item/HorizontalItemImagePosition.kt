package li.yapp.sdk.features.atom.domain.entity.appearance.item

/**
 * Where a horizontal item's image stands: before or after its texts.
 */
enum class HorizontalItemImagePosition { START, END }
