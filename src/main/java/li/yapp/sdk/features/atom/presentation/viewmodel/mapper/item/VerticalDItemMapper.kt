package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a VerticalD item into its view blueprint.
 */
class VerticalDItemMapper
