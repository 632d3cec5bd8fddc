/*
 * Lays a card's text and accessories over its image, with a vertical gradient overlay behind the
 * text. The image, the full container and the text block each report their size through
 * onSizeChanged into remembered dp state, which starts at 0.dp, so the overlay insets and the text
 * area's minimum height only take effect on a recomposition after layout. The top and bottom areas
 * reserve the padding plus the tallest accessory band on that side. The overlay is then trimmed so
 * it spans from the text block to the matching edge of the card, or the whole card when text is
 * centred.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance.Position
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.extension.getComposeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
fun BoxScope.CardItemTextContainer(
    modifier: Modifier,
    imageUri: Uri,
    imageAppearance: Image,
    textPosition: VerticalAlignment,
    overlayColor: OverlayColor,
    padding: RectDp,
    textAccessories: List<Accessory<Position.Outer>>,
    contentsAccessories: List<Accessory<Position.Outer>>,
    textElements: @Composable ColumnScope.() -> Unit
) {
    // Converts the pixel sizes from onSizeChanged into dp, so they can be compared with padding
    // and accessory sizes.
    val density = LocalDensity.current
    // 画像、全体、テキストの高さを記録しておく
    var imageHeight by remember { mutableStateOf(0.dp) }
    // Measured on the overlay box, which matches the parent Box, so it reflects the whole card
    // rather than the overlay's inset area.
    var containerHeight by remember { mutableStateOf(0.dp) }
    var textHeight by remember { mutableStateOf(0.dp) }
    // 上下それぞれの領域で、アクセサリーの高さ + マージンの最大値を取得する
    // 上下のパディング値と合算
    val topAreaHeight by remember(padding, contentsAccessories) {
        mutableStateOf(
            padding.top.composeDp + (contentsAccessories.filter {
                when (it.appearance.position) {
                    Position.Outer.TopLeft,
                    Position.Outer.TopCenter,
                    Position.Outer.TopRight -> true
                    else -> false
                }
            }.maxOfOrNull {
                (it.appearance.size.height + it.appearance.margin.top + it.appearance.margin.bottom).composeDp
            } ?: 0.dp)
        )
    }
    val bottomAreaHeight by remember(padding, contentsAccessories) {
        mutableStateOf(
            padding.bottom.composeDp + (contentsAccessories.filter {
                when (it.appearance.position) {
                    Position.Outer.BottomLeft,
                    Position.Outer.BottomCenter,
                    Position.Outer.BottomRight -> true
                    else -> false
                }
            }.maxOfOrNull {
                (it.appearance.size.height + it.appearance.margin.top + it.appearance.margin.bottom).composeDp
            } ?: 0.dp)
        )
    }
    // テキストの位置に合わせて、オーバーレイの上下の余白を決める
    val textTopOffset by remember(containerHeight, bottomAreaHeight, textHeight) {
        mutableStateOf(
            when (textPosition) {
                VerticalAlignment.Top,
                VerticalAlignment.Center -> 0.dp

                // Example: container 200, text 60, bottom area 40 gives a top inset of 100, so the
                // overlay starts at the text. It clamps to 0 when the text and bottom area fill
                // the card.
                VerticalAlignment.Bottom -> {
                    max(containerHeight - textHeight - bottomAreaHeight, 0.dp)
                }
            }
        )
    }
    val textBottomOffset by remember(containerHeight, topAreaHeight, textHeight) {
        mutableStateOf(
            when (textPosition) {
                VerticalAlignment.Top -> {
                    // Mirror of the bottom case: with container 200, text 60 and top area 40, the
                    // bottom inset is 100, so the overlay ends below the text.
                    max(containerHeight - textHeight - topAreaHeight, 0.dp)
                }

                VerticalAlignment.Center,
                VerticalAlignment.Bottom -> 0.dp
            }
        )
    }
    // 画像の高さから上下の領域を除いた高さ
    val mediaTextHeight by remember(imageHeight, topAreaHeight, bottomAreaHeight) {
        // Example: image 300, top and bottom areas 40 each gives 220. This lets text alignment
        // span the image minus the accessory bands.
        mutableStateOf(max(imageHeight - topAreaHeight - bottomAreaHeight, 0.dp))
    }

    Box(modifier) {
        // The image's own height sets the card's height, and feeds mediaTextHeight.
        AtomImage(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onSizeChanged {
                    imageHeight = with(density) { it.height.toDp() }
                },
            imageUri,
            imageAppearance,
            RectDp.EMPTY
        )
        Box(
            Modifier
                .matchParentSize()
                .onSizeChanged {
                    // Read before the padding modifier, so this is the full card height, not the
                    // inset overlay height.
                    containerHeight = with(density) { it.height.toDp() }
                }
                .padding(top = textTopOffset, bottom = textBottomOffset)
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(overlayColor.topColor),
                            Color(overlayColor.bottomColor)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )

        OuterAccessoryContainer(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(padding),
            contentsAccessories
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(min = mediaTextHeight)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(textPosition.getComposeAlignment())
                        .onSizeChanged {
                            // Includes any text accessories, since it wraps them too, which feeds
                            // both overlay insets.
                            textHeight = with(density) { it.height.toDp() }
                        }
                ) {
                    // The text accessory wrapper is added only when there are accessories;
                    // otherwise the column is placed directly.
                    if (textAccessories.isNotEmpty()) {
                        OuterAccessoryContainer(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            textAccessories
                        ) {
                            Column {
                                textElements()
                            }
                        }
                    } else {
                        Column {
                            textElements()
                        }
                    }
                }
            }
        }
    }
}
