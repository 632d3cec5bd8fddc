package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a VerticalA item into its view blueprint.
 */
class VerticalAItemMapper
