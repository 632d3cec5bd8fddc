package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a VerticalB item into its view blueprint.
 */
class VerticalBItemMapper
