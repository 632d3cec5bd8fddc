/*
 * Builds the horizontal scroll block's blueprint. Its items go through the same toItemBlueprints
 * path as the grid, and each list is wrapped with a fixed 16dp left and right inset and the item
 * width fraction. A null list from a failed load stays null. The block's own background, border,
 * margin, corner radius and elevation are fixed to empty or zero values. Only the width fraction
 * and the divider width come from its appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import android.net.Uri
import javax.inject.Provider
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a horizontal scroll block into its view blueprint. The blueprints of its items come from
 * itemBlueprintMappers, the provider of the mapper for each item class.
 */
class HorizontalScrollBlockMapper(
    private val itemBlueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
    private val resources: Resources,
) : ViewBlueprintMapper<HorizontalScrollBlock> {
    override fun mapToBlueprint(entity: HorizontalScrollBlock, context: ViewBlueprintMapper.Context): HorizontalScrollBlockViewBlueprint {
        // The fraction is read once, so the hint and every emitted Content carry the same value;
        // with 0.4, both hold 0.4.
        val fraction = entity.appearance.itemWidthFraction
        return HorizontalScrollBlockViewBlueprint(
            content = entity.dataFlowBuilder(context.runtimeParameters).toItemBlueprints(itemBlueprintMappers, context, entity).map { items ->
                items?.let { HorizontalScrollBlockViewBlueprint.Content(it.map(HorizontalScrollBlockViewBlueprint::Item), RectDp(16.dp, 0.dp, 16.dp, 0.dp), fraction) }
            },
            itemWidthFractionHint = fraction,
            background = Background(0, Uri.EMPTY),
            border = Border(0, RectDp.EMPTY),
            margin = RectDp.EMPTY,
            cornerRadius = 0.dp,
            elevation = 0.dp,
            dividerWidth = entity.appearance.dividerWidth,
        )
    }
}
