package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a HorizontalA item into its view blueprint.
 */
class HorizontalAItemMapper
