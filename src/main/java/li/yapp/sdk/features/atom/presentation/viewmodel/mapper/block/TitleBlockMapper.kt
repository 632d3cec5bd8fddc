/*
 * Copies a title block's text, font color and font size value into its blueprint, so the result
 * depends on the block alone.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a title block into its view blueprint.
 */
class TitleBlockMapper : ViewBlueprintMapper<TitleBlock> {
    /**
     * The size goes in as its raw value, not as the wrapped size type.
     */
    override fun mapToBlueprint(entity: TitleBlock, context: ViewBlueprintMapper.Context) =
        TitleBlockViewBlueprint(entity.text, entity.appearance.font.color, entity.appearance.font.size.value)
}
