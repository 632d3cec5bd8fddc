/*
 * Builds a carousel blueprint whose items arrive as a flow: the block's data flow, built from the
 * runtime parameters, is turned into item blueprints, and each list is wrapped in Content with the
 * item width fraction. The fixed appearance values are copied once.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import javax.inject.Provider
import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a carousel block into its view blueprint. The blueprints of its items come from
 * itemBlueprintMappers, the provider of the mapper for each item class.
 */
class CarouselBlockMapper(
    private val itemBlueprintMappers: Map<Class<*>, @JvmSuppressWildcards Provider<*>>,
    private val resources: Resources,
) : ViewBlueprintMapper<CarouselBlock> {
    override fun mapToBlueprint(entity: CarouselBlock, context: ViewBlueprintMapper.Context): CarouselBlockViewBlueprint {
        val appearance = entity.appearance
        // A null list from toItemBlueprints gives null content; the width fraction also goes into
        // itemWidthFractionHint, so it is known before the flow emits.
        return CarouselBlockViewBlueprint(
            content = entity.dataFlowBuilder(context.runtimeParameters).toItemBlueprints(itemBlueprintMappers, context, entity).map { items ->
                items?.let { CarouselBlockViewBlueprint.Content(it, appearance.itemWidthFraction) }
            },
            itemWidthFractionHint = appearance.itemWidthFraction,
            itemSpacing = appearance.itemSpacingFraction,
            indicator = appearance.indicator,
            scalesPages = appearance.scalesPages,
            animationSettings = CarouselBlockViewBlueprint.AnimationSettings(
                appearance.autoScroll, appearance.autoScrollDelay, appearance.transitionDuration,
            ),
        )
    }
}
