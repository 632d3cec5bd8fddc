/*
 * Builds every item appearance type from one flat string map. mapToAppearance first reads the
 * fields all items share, then holds the fields only some types use behind lazy delegates, and
 * finally picks a constructor by the requested class. Background, border, image, text and
 * indicator parts come from the injected sub-mappers, which decide what their keys mean. The same
 * map feeds every part, so keys carry prefixes such as "text", "subText" or "image" to tell them
 * apart.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import kotlin.reflect.KClass
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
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
     * elevation from "elevation" and the corner radius from "cornerRadius" (dp); the main text
     * from the "text" keys and the others from the "subText" keys. A card's texts stand at
     * "textPosition" ("top", "center", else bottom) under the gradient "overlayTopColor" to
     * "overlayBottomColor"; a vertical item's image at "imagePosition" ("bottom", else top), a
     * horizontal one's at "imagePosition" ("end", else start), "imageWidthRatio" of its width
     * wide (default 0.3); "spacing" (dp) lies between image and texts. A video item's block plays
     * by "videoPlayType" ("playAllOnce", "playAllRepeat", "playOneRepeat", "playOneSequential",
     * else playOneOnce). Returns null when kClass is not an item appearance class.
     */
    fun mapToAppearance(appearance: Map<String, String>, kClass: KClass<*>): Any? {
        // These values are read eagerly on every call, whatever kClass is. Background, border and
        // elevation go into every branch below, and the rest into most of them.
        val background = backgroundAppearanceMapper.mapToBackground(appearance)
        val border = borderAppearanceMapper.mapToBorder(appearance)
        val margin = appearance.rectDpValue("margin")
        val padding = appearance.rectDpValue("padding")
        val text = textAppearanceMapper.mapToText(appearance)
        // With the prefix "subText" the text mapper reads "subTextColor", "subTextSize" and so on,
        // so the main and sub texts are styled independently from the same map.
        val subText = textAppearanceMapper.mapToText(appearance, "subText")
        val elevation = appearance.dpValue("elevation")
        val cornerRadius = appearance.dpValue("cornerRadius")
        // From here on each value is a lazy delegate: its mapper call or lookup runs only if the
        // chosen branch reads it, and at most once. So ImageA never builds an indicator, and TextA
        // never builds an image.
        val image by lazy { imageAppearanceMapper.mapToImage(appearance) }
        val indicator by lazy { disclosureIndicatorAppearanceMapper.mapToDisclosureIndicator(appearance) }
        val textPosition by lazy {
            // Matching is exact and case-sensitive; a missing key or a value such as "Top" places
            // the texts at the bottom.
            when (appearance["textPosition"]) {
                "top" -> VerticalAlignment.Top
                "center" -> VerticalAlignment.Center
                else -> VerticalAlignment.Bottom
            }
        }
        val overlay by lazy { OverlayColor(appearance.colorValue("overlayTopColor"), appearance.colorValue("overlayBottomColor")) }
        // Vertical and horizontal items share the key "imagePosition" but read different values.
        // "bottom" moves only a vertical item's image and "end" only a horizontal one's; every
        // other value, including the other kind's, gives TOP or START.
        val verticalImage by lazy {
            if (appearance["imagePosition"] == "bottom") VerticalItemImagePosition.BOTTOM else VerticalItemImagePosition.TOP
        }
        val horizontalImage by lazy {
            if (appearance["imagePosition"] == "end") HorizontalItemImagePosition.END else HorizontalItemImagePosition.START
        }
        // Passed on as read, without clamping, so a value such as 1.5 reaches the horizontal
        // appearance unchanged.
        val widthRatio by lazy { appearance.floatValue("imageWidthRatio", 0.3f) }
        val spacing by lazy { appearance.dpValue("spacing") }
        val videoPlayType by lazy {
            // Each entry name loses its underscores and is compared ignoring case, so
            // PLAY_ONE_REPEAT becomes PLAYONEREPEAT and matches "playOneRepeat". "play_one_repeat"
            // matches nothing, since underscores are removed only from the names; no match or a
            // missing key gives PLAY_ONE_ONCE.
            VideoAItemAppearance.VideoPlayType.entries.find { it.name.replace("_", "").equals(appearance["videoPlayType"], ignoreCase = true) }
                ?: VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE
        }
        // kClass is compared for equality with each class, so only these exact classes match. A
        // subclass or any other class reaches else and gets null, which LayoutAppearanceMapper
        // turns into an exception.
        return when (kClass) {
            // Within each group (cards, horizontal A to C, vertical A to C) the argument lists are
            // identical. The groups differ in their layout fields: textPosition and overlay for
            // cards, horizontalImage with widthRatio and spacing, or verticalImage with spacing.
            CardAItemAppearance::class -> CardAItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, textPosition, overlay)
            CardBItemAppearance::class -> CardBItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, textPosition, overlay)
            CardCItemAppearance::class -> CardCItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, textPosition, overlay)
            HorizontalAItemAppearance::class -> HorizontalAItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, horizontalImage, widthRatio, spacing, indicator)
            HorizontalBItemAppearance::class -> HorizontalBItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, horizontalImage, widthRatio, spacing, indicator)
            HorizontalCItemAppearance::class -> HorizontalCItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, horizontalImage, widthRatio, spacing, indicator)
            VerticalAItemAppearance::class -> VerticalAItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, verticalImage, spacing, indicator)
            VerticalBItemAppearance::class -> VerticalBItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, verticalImage, spacing, indicator)
            VerticalCItemAppearance::class -> VerticalCItemAppearance(background, border, margin, padding, text, elevation, image, subText, cornerRadius, verticalImage, spacing, indicator)
            // VerticalD, VerticalE and TextA take no image, so the lazy image and its keys are
            // never read for them.
            VerticalDItemAppearance::class -> VerticalDItemAppearance(background, border, margin, padding, text, elevation, subText, cornerRadius, indicator)
            VerticalEItemAppearance::class -> VerticalEItemAppearance(background, border, margin, padding, text, elevation, subText, cornerRadius, indicator)
            TextAItemAppearance::class -> TextAItemAppearance(background, border, margin, padding, text, elevation, subText, cornerRadius, indicator)
            ImageAItemAppearance::class -> ImageAItemAppearance(background, border, margin, padding, elevation, image, cornerRadius)
            // VideoA takes its margin and padding through spacingValue, not the rectDpValue
            // results above. It takes no texts, corner radius or image.
            VideoAItemAppearance::class -> VideoAItemAppearance(background, border, appearance.spacingValue("margin"), appearance.spacingValue("padding"), elevation, videoPlayType)
            else -> null
        }
    }
}
