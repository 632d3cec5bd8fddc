package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a VerticalE item into its view blueprint.
 */
class VerticalEItemMapper
