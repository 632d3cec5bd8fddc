package li.yapp.sdk.features.atom.domain.entity.item

/**
 * One entry of a block's data, such as a card or a row.
 */
interface Item
