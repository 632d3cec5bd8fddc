package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

/**
 * Turns a title block into its view blueprint.
 */
class TitleBlockMapper
