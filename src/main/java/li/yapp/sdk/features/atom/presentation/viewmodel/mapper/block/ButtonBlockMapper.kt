package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

/**
 * Turns a button block into its view blueprint.
 */
class ButtonBlockMapper
