package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a CardB item into its view blueprint.
 */
class CardBItemMapper
