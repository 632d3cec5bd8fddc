package li.yapp.sdk.features.atom.domain.entity.item

/**
 * Stands for an item whose type this app does not know. It shows nothing.
 */
data object UnknownItem : Item
