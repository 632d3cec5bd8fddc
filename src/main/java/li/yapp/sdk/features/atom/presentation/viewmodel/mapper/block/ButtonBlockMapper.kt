/*
 * Copies a button block's text, action and analytics into its blueprint; the context is not read,
 * and the result is never null.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a button block into its view blueprint.
 */
class ButtonBlockMapper : ViewBlueprintMapper<ButtonBlock> {
    override fun mapToBlueprint(entity: ButtonBlock, context: ViewBlueprintMapper.Context) =
        ButtonBlockViewBlueprint(entity.text, entity.action, entity.analytics)
}
