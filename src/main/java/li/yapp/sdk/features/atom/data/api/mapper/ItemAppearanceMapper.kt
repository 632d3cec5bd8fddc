package li.yapp.sdk.features.atom.data.api.mapper

import kotlin.reflect.KClass
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalDItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * Reads item appearances from an appearance map.
 */
class ItemAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val imageAppearanceMapper: ImageAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val disclosureIndicatorAppearanceMapper: DisclosureIndicatorAppearanceMapper,
) {
    /**
     * Builds the item appearance of class kClass from appearance. Margin and padding are read from
     * the keys "margin" and "padding" followed by "Top", "Right", "Bottom" or "Left"; the
     * elevation from "elevation" (dp). Returns null when kClass is not an item appearance class.
     */
    fun mapToAppearance(appearance: Map<String, String>, kClass: KClass<*>): Any? {
        fun background() = backgroundAppearanceMapper.mapToBackground(appearance)
        fun border() = borderAppearanceMapper.mapToBorder(appearance)
        fun margin() = appearance.spacingValue("margin")
        fun padding() = appearance.spacingValue("padding")
        fun text() = textAppearanceMapper.mapToText(appearance)
        fun elevation() = appearance.dpValue("elevation")
        fun image() = imageAppearanceMapper.mapToImage(appearance)
        return when (kClass) {
            CardAItemAppearance::class -> CardAItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            CardBItemAppearance::class -> CardBItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            CardCItemAppearance::class -> CardCItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            HorizontalAItemAppearance::class -> HorizontalAItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            HorizontalBItemAppearance::class -> HorizontalBItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            HorizontalCItemAppearance::class -> HorizontalCItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            VerticalAItemAppearance::class -> VerticalAItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            VerticalBItemAppearance::class -> VerticalBItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            VerticalCItemAppearance::class -> VerticalCItemAppearance(background(), border(), margin(), padding(), text(), elevation(), image())
            VerticalDItemAppearance::class -> VerticalDItemAppearance(background(), border(), margin(), padding(), text(), elevation())
            VerticalEItemAppearance::class -> VerticalEItemAppearance(background(), border(), margin(), padding(), text(), elevation())
            TextAItemAppearance::class -> TextAItemAppearance(background(), border(), margin(), padding(), text(), elevation())
            ImageAItemAppearance::class -> ImageAItemAppearance(background(), border(), margin(), padding(), elevation(), image())
            VideoAItemAppearance::class -> VideoAItemAppearance(background(), border(), margin(), padding(), elevation())
            else -> null
        }
    }
}
