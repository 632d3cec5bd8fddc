/*
 * Captures the list's first visible item index together with the layout info of each visible item,
 * in the pair shape that VisiblePagesCollector takes.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

class CurrentPageInfoProvider(
    private val scrollState: LazyListState
) : () -> Pair<Int, List<LazyListItemInfo>> {
    override fun invoke(): Pair<Int, List<LazyListItemInfo>> =
        Pair(
            first = scrollState.firstVisibleItemIndex,
            second = scrollState.layoutInfo.visibleItemsInfo
        )
}
