package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

/**
 * Turns a title button block into its view blueprint.
 */
class TitleButtonBlockMapper
