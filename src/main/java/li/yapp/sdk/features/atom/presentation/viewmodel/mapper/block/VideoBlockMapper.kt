package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

/**
 * Turns a video block into its view blueprint.
 */
class VideoBlockMapper
