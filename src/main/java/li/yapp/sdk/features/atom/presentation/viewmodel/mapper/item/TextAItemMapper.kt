package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a TextA item into its view blueprint.
 */
class TextAItemMapper
