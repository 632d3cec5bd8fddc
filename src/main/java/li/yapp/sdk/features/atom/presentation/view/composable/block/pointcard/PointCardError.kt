/*
 * Shows a point card error: the blueprint's message as centered 16sp text in the blueprint's text
 * color, inside a container styled from the blueprint. The preview fills a sample error with
 * packed ARGB color ints and dp sizes.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer

@Composable
fun PointCardError(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.Error
) {
    // The background keeps its color, but its image URL is replaced with Uri.EMPTY. The padding
    // does not come from the blueprint: a fixed 12dp and 60dp padding always applies.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background.copy(imageUrl = Uri.EMPTY),
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp(12.dp, 60.dp, 12.dp, 60.dp),
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation
    ) {
        // fillMaxWidth is what lets TextAlign.Center center the message across the whole card.
        // Color(Int) reads textColor as a packed ARGB value.
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            text = blueprint.message,
            color = Color(blueprint.textColor),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
private fun Preview() {
    PointCardError(
        modifier = Modifier,
        blueprint = PointCardBlockViewBlueprint.Item.Error(
            Background(-16776961, Uri.EMPTY),
            Border(-65536, RectDp(10.dp, 10.dp, 10.dp, 10.dp)),
            RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            20.dp,
            10.dp,
            -1,
            "エラーメッセージをここに表示します。"
        )
    )
}
