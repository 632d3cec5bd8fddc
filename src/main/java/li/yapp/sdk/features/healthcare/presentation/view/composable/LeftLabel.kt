/*
 * Shows a text label in a fixed 48dp-wide slot by wrapping an AppCompatTextView, inflated from
 * R.layout.view_auto_text_size, inside Compose through AndroidView.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import li.yapp.sdk.R

@Composable
internal fun LeftLabel(modifier: Modifier, label: String) {
    // The factory builds the view once, and update sets the text again whenever label changes, so
    // the layout is not re-inflated. The 4dp end padding comes out of the 48dp width.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(
                R.layout.view_auto_text_size, null, false
            ) as AppCompatTextView
        },
        modifier = modifier
            .width(48.dp)
            .padding(end = 4.dp),
        update = { textView ->
            textView.text = label
        }
    )
}

@Preview
@Composable
private fun LeftLabelPreview() {
    LeftLabel(modifier = Modifier, label = "100000")
}
