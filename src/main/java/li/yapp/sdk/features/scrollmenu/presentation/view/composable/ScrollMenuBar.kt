/*
 * Draws the scroll menu in Compose and holds no state. The caller owns selectedIndex and must pass
 * the new index back after onClick, or the marking won't move. Each item becomes a Tab labelled by
 * ScrollMenuText. The indicator slot draws Indicator under the chosen tab. The chosen title and
 * the indicator both take the selected colour.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

/**
 * The scroll menu: its items in a row that scrolls sideways, the selected one marked by an
 * indicator below it. A tap on an item hands its index to [onClick].
 */
@Composable
fun ScrollMenuBar(data: ScrollMenuData, selectedIndex: Int, onClick: (Int) -> Unit) {
    // An edgePadding of zero starts the first tab flush with the row's edge.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        containerColor = Color(data.backgroundColor),
        edgePadding = 0.dp,
        indicator = { positions ->
            positions.getOrNull(selectedIndex)?.let {
                // getOrNull leaves out the indicator when selectedIndex has no tab position, such
                // as -1, or 5 with five items, instead of throwing.
                Indicator(Color(data.selectedTextColor), Modifier.tabIndicatorOffset(it))
            }
        },
    ) {
        data.items.forEachIndexed { index, item ->
            Tab(selected = index == selectedIndex, onClick = { onClick(index) }) {
                ScrollMenuText(item.title, Color(if (index == selectedIndex) data.selectedTextColor else data.textColor))
            }
        }
    }
}

/** An item's title. */
@Composable
fun ScrollMenuText(text: String, color: Color) {
    Text(text = text, color = color, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
}

/** The line below the selected item. */
@Composable
fun Indicator(color: Color, modifier: Modifier = Modifier) {
    // tabIndicatorOffset sizes and places the bar under the tab, and the height is fixed at 3dp.
    Box(modifier.fillMaxWidth().height(3.dp).background(color))
}

@Preview
@Composable
private fun TestScrollMenuText() {
    ScrollMenuText("Menu", Color.Black)
}

@Preview
@Composable
private fun TestIndicator() {
    Indicator(Color.Black)
}
