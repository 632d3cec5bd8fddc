package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a CardC item into its view blueprint.
 */
class CardCItemMapper
