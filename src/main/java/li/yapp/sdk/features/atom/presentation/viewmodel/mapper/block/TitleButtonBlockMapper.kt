/*
 * Builds a title button blueprint from a title built the same way as in TitleBlockMapper. The
 * button's text, action and analytics are copied from the block, and a fixed 8dp value is added
 * last.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a title button block into its view blueprint.
 */
class TitleButtonBlockMapper : ViewBlueprintMapper<TitleButtonBlock> {
    /**
     * Because the title is a TitleBlockViewBlueprint, it matches a plain title block only while
     * both mappers fill it the same way.
     */
    override fun mapToBlueprint(entity: TitleButtonBlock, context: ViewBlueprintMapper.Context) = TitleButtonBlockViewBlueprint(
        TitleBlockViewBlueprint(entity.text, entity.appearance.font.color, entity.appearance.font.size.value),
        entity.buttonText,
        entity.buttonAction,
        entity.analytics,
        8.dp,
    )
}
