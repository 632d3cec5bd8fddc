package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * A grid of items, columnCount in a row. content gives null while the items load (or when their
 * load failed), then the items; emptyMessage is shown for no items, when not null.
 */
data class GridBlockViewBlueprint(
    val columnCount: Int,
    val content: Flow<List<ViewBlueprint>?>,
    val emptyMessage: String?,
) : ViewBlueprint
