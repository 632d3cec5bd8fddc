package li.yapp.sdk.features.atom.domain.entity.block

/**
 * One block of an atom page, such as a title, a button or a grid of items.
 */
interface Block
