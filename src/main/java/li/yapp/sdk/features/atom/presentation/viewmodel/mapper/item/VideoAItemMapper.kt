package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

/**
 * Turns a VideoA item into its view blueprint.
 */
class VideoAItemMapper
