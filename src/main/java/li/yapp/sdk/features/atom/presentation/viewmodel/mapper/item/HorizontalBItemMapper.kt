package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a HorizontalB item into its view blueprint.
 */
class HorizontalBItemMapper
