package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a HorizontalC item into its view blueprint.
 */
class HorizontalCItemMapper
