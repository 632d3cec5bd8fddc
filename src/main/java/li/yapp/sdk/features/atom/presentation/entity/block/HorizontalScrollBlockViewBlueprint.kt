package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * A row of items that scrolls sideways. content gives null while the items load (or when their
 * load failed), then the items; itemWidthFractionHint sizes the placeholder meanwhile.
 */
data class HorizontalScrollBlockViewBlueprint(
    val content: Flow<Content?>,
    val itemWidthFractionHint: Float,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val dividerWidth: Dp,
) : ViewBlueprint {
    /** The loaded row: its items, the padding at its ends, and each item's share of its width. */
    data class Content(val items: List<Item>, val padding: RectDp, val itemWidthFraction: Float)

    /** One item of the row. */
    data class Item(val blueprint: ViewBlueprint)
}
