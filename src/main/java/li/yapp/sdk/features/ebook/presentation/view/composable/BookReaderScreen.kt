/*
 * Renders the e-book reader from the view model's state flow. It shows a progress bar while
 * loading, a reader or page grid once loaded, and an error screen with a reload button on failure.
 * Reaching the Prepared state triggers loadData, and orientation and pixel-width changes are
 * pushed to the view model as screen settings. The current page lives in saveable local state
 * shared by the reader and grid views. On leaving, the page is saved through the view model before
 * finish is called.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.content.res.Configuration
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import kotlin.math.max

@Composable
internal fun BookReaderScreen(
    readerViewModel: BookReaderViewModel,
    finish: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Lifecycle-aware collection stops gathering state while the screen is below the started
        // state and resumes with the latest value.
        val state by readerViewModel.state.collectAsStateWithLifecycle()
        val orientation = LocalConfiguration.current.orientation
        // Keying remember on orientation rebuilds the derived value on each orientation change;
        // any orientation other than landscape, including undefined, counts as portrait.
        val isLandscape by remember(orientation) { derivedStateOf { orientation == Configuration.ORIENTATION_LANDSCAPE } }
        // The dp width is converted to pixels and truncated, so the view model receives whole
        // pixels.
        val screenWidth = convertDpToPixel(LocalConfiguration.current.screenWidthDp.dp).toInt()
        val applicationDesignSettings = LocalApplicationDesignSettings.current

        // Keyed on state, this effect reruns on every new state. Only the Prepared state starts
        // loading, so Loading, Loaded and Error emissions pass through without calling loadData
        // again.
        LaunchedEffect(state) {
            if (state is BookReaderViewModel.State.Prepared) {
                readerViewModel.loadData()
            }
        }

        // This runs on first composition and again whenever either value changes, so rotation or a
        // width change always reaches the view model.
        LaunchedEffect(isLandscape, screenWidth) {
            readerViewModel.updateScreenSettings(isLandscape, screenWidth)
        }

        // Binding the delegated state to a local val lets the branches smart-cast it to each State
        // subtype.
        when (val nonNullState = state) {
            is BookReaderViewModel.State.Loading -> {
                // Progress is treated as a percentage and scaled to a fraction, so 45 becomes
                // 0.45; the animation eases the bar between successive updates.
                val progress by animateFloatAsState(
                    nonNullState.progress.toFloat() / 100,
                    label = "progress"
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFF333333)),
                ) {
                    // The bar width is clamped to at least 0.1 of the row, so progress of 0 or 5
                    // still draws a tenth-width bar.
                    Row(
                        Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                    ) {
                        // Progress bar whose filled part grows with the loading progress
                        Box(
                            Modifier
                                .height(4.dp)
                                .fillMaxWidth(max(progress, 0.1f))
                                .background(Color(applicationDesignSettings.navigationBar.backButtonColor))
                        )
                    }
                }
            }

            is BookReaderViewModel.State.Loaded -> {
                // The initial value comes from lastSavedPosition only on first composition. The
                // value survives configuration changes, and later Loaded emissions with another
                // saved position do not reset it.
                var currentPage by rememberSaveable { mutableIntStateOf(nonNullState.lastSavedPosition) }
                val localCoroutineScope = rememberCoroutineScope()

                Box(modifier = Modifier.fillMaxSize()) {
                    // Switching screenType cross-fades between the reader and the grid, and both
                    // views share currentPage.
                    Crossfade(targetState = nonNullState.screenType, label = "") { type ->
                        when (type) {
                            BookReaderScreenType.READER -> {
                                // These flows are collected only while the reader branch is
                                // composed.
                                val downloadState by readerViewModel.downloadState.collectAsState()
                                val thumbnailViewData by readerViewModel.thumbnailViewData.collectAsState()
                                // The reader reports page turns through the page lambda, which
                                // updates currentPage. Its thumbnail action switches to the grid,
                                // and its close action saves and exits.
                                BookReader(
                                    Modifier.fillMaxSize(),
                                    nonNullState.pageData,
                                    downloadState,
                                    currentPage,
                                    isLandscape,
                                    thumbnailViewData,
                                    readerViewModel::downloadFileToLocal,
                                    readerViewModel::resetDownloadState,
                                    { readerViewModel.updateScreen(BookReaderScreenType.GRID_LIST) },
                                    { page -> currentPage = page },
                                    {
                                        // The coroutine runs savePosition first and calls finish
                                        // only after it returns, so the last page is recorded
                                        // before the screen is closed.
                                        localCoroutineScope.launch {
                                            readerViewModel.savePosition(currentPage)
                                            finish()
                                        }
                                    },
                                )
                            }

                            // The grid layout depends on the concrete pageData type; any other
                            // type renders nothing.
                            BookReaderScreenType.GRID_LIST -> {
                                when (nonNullState.pageData) {
                                    is BookImageListPagesData -> {
                                        ImageBookList(
                                            Modifier.fillMaxSize(),
                                            nonNullState,
                                            { index ->
                                                currentPage = index
                                                // currentPage is set before switching screens, so
                                                // the reader opens at the tapped index.
                                                readerViewModel.updateScreen(BookReaderScreenType.READER)
                                            },
                                        )
                                    }

                                    is BookPdfPagesData -> {
                                        // While listPdfPages is null, the PDF grid shows nothing.
                                        val listPdfPages = readerViewModel.listPdfPages
                                        if (listPdfPages != null) {
                                            PdfBookList(
                                                Modifier.fillMaxSize(),
                                                nonNullState,
                                                listPdfPages,
                                                { index ->
                                                    currentPage = index
                                                    readerViewModel.updateScreen(BookReaderScreenType.READER)
                                                },
                                            )
                                        }
                                    }

                                    else -> {}
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

            is BookReaderViewModel.State.Error -> {
                // The reload button calls loadData directly instead of waiting for the Prepared
                // state.
                ErrorScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(applicationDesignSettings.background.backgroundColor)),
                    errorType = nonNullState.error,
                    iconResId = R.drawable.ic_reload,
                    actionButtonTextResId = R.string.common_text_reload,
                    onActionButtonClick = readerViewModel::loadData,
                )
            }

            else -> {
                // Ignore
            }
        }
    }
}
