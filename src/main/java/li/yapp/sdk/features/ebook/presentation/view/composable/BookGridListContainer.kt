/*
 * Renders the e-book page list as a black, full-screen grid of thumbnails, with a close button
 * above it. BookGridListContainer creates one ThumbnailItemContainer per page. It passes each
 * cell's tap through onSelected and lets the caller draw each page through the contents lambda.
 * Each cell puts a one-based page badge on top of that content. The badge is sized by measuring an
 * invisible label of the page count, so every badge in the grid gets the same minimum size.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

@Composable
internal fun BookGridListContainer(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    onSelected: (Int) -> Unit,
    finish: () -> Unit,
    contents: @Composable (
        state: BookReaderViewModel.State.Loaded,
        index: Int,
    ) -> Unit,
) {
    // Remembering the grid state keeps the scroll position across recompositions of this
    // container.
    val gridState = rememberLazyGridState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // clickable comes before padding, so the 16dp padding is part of the tap area. That
            // makes the tappable square 24 + 2×16 = 56dp around the icon.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(onClick = finish)
                    .padding(16.dp),
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }

        LazyVerticalGrid(
            modifier = Modifier
                .background(color = Color.Black),
            state = gridState,
            columns = GridCells.Fixed(state.listGridCount),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // There is one cell per page, with indices 0 to pageCount - 1. A pageCount of zero
            // leaves the grid empty.
            items(state.pageData.pageCount) { index ->
                ThumbnailItemContainer(
                    index = index,
                    pageCount = state.pageData.pageCount,
                    ratio = 1f,
                    onSelected = onSelected,
                ) {
                    // The caller gets the whole loaded state plus the cell index and draws the
                    // page image for that index.
                    contents(state, index)
                }
            }
        }
    }
}

/**
 * Bordered thumbnail cell that reports its zero-based index on tap, with a page badge in the
 * bottom-right corner. ratio is used as the width-to-height ratio, so 1f gives a square cell.
 */
@Composable
fun ThumbnailItemContainer(index: Int, pageCount: Int, ratio: Float, onSelected: (Int) -> Unit, content: @Composable () -> Unit = {}) {
    Box(
        modifier = Modifier
            .clickable {
                onSelected(index)
            }
            .background(color = Color.Black)
            .aspectRatio(ratio)
            .border(width = 1.dp, color = Color(0xFFAAAAAA), shape = RectangleShape)
    ) {
        // Content is drawn first, so the badge declared after it is drawn on top in the
        // bottom-right corner.
        content()
        // Height of the invisible page count label, used to size the square badge
        var labelHeight by remember { mutableIntStateOf(0) }
        // Both the minimum width and the minimum height use this value, which keeps the badge at
        // least square.
        val badgeSize = convertPixelToDp(labelHeight)
        Box(
            modifier = Modifier
                .widthIn(min = badgeSize)
                .heightIn(min = badgeSize)
                .align(Alignment.BottomEnd)
                .background(color = if (labelHeight > 0) Color.Black else Color.Transparent)
        ) {
            // This hidden label holds the widest page number, so the badge is at least that wide
            // for every page. For example, with pageCount 100 the badge for page 1 is as wide as
            // "100".
            Text(
                text = pageCount.toString(),
                modifier = Modifier
                    .align(Alignment.Center)
                    .onSizeChanged { size ->
                        labelHeight = size.height
                    },
                fontSize = 12.sp,
                color = Color.Transparent
            )

            // The visible label is one-based and shares the center with the hidden one. Index 0
            // shows "1", drawn over the same space.
            Text(
                text = (index + 1).toString(),
                modifier = Modifier.align(Alignment.Center),
                fontSize = 12.sp,
                color = Color.White
            )
        }
    }
}

@Preview
@Composable
private fun ThumbnailItemPreview() {
    // The preview shows the first cell of a 100-page book with empty content, so only the border
    // and the badge are visible.
    ThumbnailItemContainer(
        index = 0,
        pageCount = 100,
        ratio = 1.0f,
        onSelected = {},
    ) {
        Box(modifier = Modifier.fillMaxSize())
    }
}
