package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a CardA item into its view blueprint.
 */
class CardAItemMapper
