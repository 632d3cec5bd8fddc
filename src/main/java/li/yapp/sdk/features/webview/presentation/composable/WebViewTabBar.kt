/*
 * Draws a 48dp toolbar for a web view tab in one row: optional back and forward buttons at the
 * start, a reload button, then a flexible gap that pushes the optional close button to the end. It
 * keeps no state of its own, and every flag and click handler comes from the caller.
 */
package li.yapp.sdk.features.webview.presentation.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

/**
 * The bar of a web view tab: back and forward through the page history, reload, and close.
 */
@Composable
fun WebViewTabBar(
    showBackNavigation: Boolean,
    onBackClick: () -> Unit,
    canGoBack: Boolean,
    onForwardClick: () -> Unit,
    canGoForward: Boolean,
    onReloadClick: () -> Unit,
    showCloseButton: Boolean,
    onCloseClick: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        // showBackNavigation removes both history buttons, while canGoBack and canGoForward only
        // disable them, so they stay visible but ignore taps.
        if (showBackNavigation) {
            BarButton(Icons.AutoMirrored.Filled.ArrowBack, R.string.web_view_back, canGoBack, onBackClick)
            BarButton(Icons.AutoMirrored.Filled.ArrowForward, R.string.web_view_forward, canGoForward, onForwardClick)
        }
        BarButton(Icons.Filled.Refresh, R.string.web_view_reload, true, onReloadClick)
        // The weight makes the spacer take all the width that is left, so close sits at the end
        // whether or not the history buttons show.
        Spacer(Modifier.weight(1f))
        if (showCloseButton) {
            BarButton(Icons.Filled.Close, R.string.web_view_close, true, onCloseClick)
        }
    }
}

/**
 * label is a string resource id, used as the icon's content description for screen readers.
 */
@Composable
private fun BarButton(icon: ImageVector, label: Int, enabled: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(icon, contentDescription = stringResource(label))
    }
}
