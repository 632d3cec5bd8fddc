package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a VerticalC item into its view blueprint.
 */
class VerticalCItemMapper
