package li.yapp.sdk.features.atom.presentation.entity

/**
 * What one element of an atom page (page, space, group, block or item) shows, ready for its
 * composable.
 */
interface ViewBlueprint
