package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a ImageA item into its view blueprint.
 */
class ImageAItemMapper
