/*
 * Lays out one horizontal item: an image slot and a text slot side by side in a Row, optionally
 * followed by a disclosure indicator. The image slot's width is a fraction of the Row's measured
 * width. That width is held in remembered state, so the image only appears on the composition
 * after the Row first reports its size. Accessory lists wrap the image, the text, or both together
 * before the private Contents function places them according to the image position. The preview
 * functions at the end render every combination of image position and indicator placement with
 * sample content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.Dp as DomainDp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

/**
 * Composes a horizontal item. disclosureIndicatorSpace is the fraction of the Row's pixel width
 * given to the image slot. The indicator paddings are applied as top and bottom padding, and only
 * when the indicator position is TEXT_CONTENTS. Empty accessory lists fall back to drawing the
 * bare slot content.
 */
@Composable
fun HorizontalItemContentLayout(
    modifier: Modifier,
    disclosureIndicatorSpace: Float,
    imagePosition: HorizontalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    disclosureIndicatorStartPadding: Dp,
    disclosureIndicatorEndPadding: Dp,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>
) {
    // Captured outside the onSizeChanged callback so the callback can convert pixels to Dp.
    val localDensity = LocalDensity.current
    // Starts at 0.dp, so Contents skips the image on the first pass. It is filled once
    // onSizeChanged fires, and the state change triggers recomposition with the real width.
    var imageWidth by remember { mutableStateOf(0.dp) }

    /**
     * 画像コンテンツ
     * 画像コンテンツアクセサリーがある場合は付与する
     */
    val imageContentWithAccessory = @Composable {
        // 画像アクセサリーがある場合は付加する
        if (imageAccessories.isNotEmpty()) {
            // Inner-position accessories are drawn inside the same container as the image, around
            // the caller's image content.
            InnerAccessoryContainer(
                accessories = imageAccessories
            ) {
                imageContent()
            }
        }
        // 通常描画
        else {
            imageContent()
        }
    }

    /**
     * テキストコンテンツ
     * テキストコンテンツアクセサリーの付与
     */
    val textContentWithAccessory = @Composable {
        // テキストアクセサリーがある場合付加する
        if (textAccessories.isNotEmpty()) {
            // Outer-position accessories get a full-width, content-height container so they sit
            // outside the text.
            OuterAccessoryContainer(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                accessories = textAccessories
            ) {
                textContent()
            }
        }
        // 通常描画
        else {
            textContent()
        }
    }

    // The measured width covers the whole Row, including the disclosure indicator. For example,
    // 1000 px × 0.4 = 400 px; toInt truncates any fraction, and at density 2.5 this gives 160.dp
    // for the image.
    Row(
        modifier = modifier
            .onSizeChanged {
                // 全体幅に比率を掛けた幅を画像の幅とする
                imageWidth = with(localDensity) { (it.width * disclosureIndicatorSpace).toInt().toDp() }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // コンテンツアクセサリーの付与
        if (contentsAccessories.isNotEmpty()) {
            // weight(1f) lets the accessory container take the Row width left over after the
            // indicator, matching what the unwrapped Contents would occupy.
            OuterAccessoryContainer(
                modifier = Modifier.weight(1f).fillMaxWidth().wrapContentHeight(),
                accessories = contentsAccessories
            ) {
                // This nested Row supplies the RowScope that Contents needs for weight, because
                // the accessory container's own scope is not a Row.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Receives the same already-wrapped image and text lambdas as the branch
                    // without content accessories. Only the outer container differs.
                    Contents(
                        imageContentWidth = imageWidth,
                        imagePosition = imagePosition,
                        imageContent = imageContentWithAccessory,
                        textContent = textContentWithAccessory
                    )
                }
            }
        }
        // 通常描画
        else {
            // Called directly in the outer Row's scope, so the text Box's weight is measured
            // against the full item Row.
            Contents(
                imageContentWidth = imageWidth,
                imagePosition = imagePosition,
                imageContent = imageContentWithAccessory,
                textContent = textContentWithAccessory
            )
        }

        // テキストの範囲を指す場合
        if(disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
            // The indicator sits beside the text area, with the start padding mapped to top and
            // the end padding mapped to bottom.
            DisclosureIndicator(
                modifier = Modifier.padding(
                    top = disclosureIndicatorStartPadding,
                    bottom = disclosureIndicatorEndPadding,
                ),
                appearance = disclosureIndicatorAppearance
            )
        }
        // コンテンツ全体を指す場合
        if(disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS) {
            // The indicator sits beside the whole content with no padding. For any position other
            // than TEXT_CONTENTS or CONTENTS, no indicator is drawn.
            DisclosureIndicator(
                modifier = Modifier,
                appearance = disclosureIndicatorAppearance
            )
        }
    }
}

/**
 * Places the text in a weighted Box that takes the space left after the fixed-width image. The
 * image Box goes before the text for START and after it for END. For any other position only the
 * text is placed. As a RowScope extension, it must be called inside a Row so that weight resolves.
 */
@Composable
private fun RowScope.Contents(
    imageContentWidth: Dp,
    imagePosition: HorizontalItemImagePosition,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit
) {
    // 画像を先に配置する場合
    if(imagePosition == HorizontalItemImagePosition.START) {
        // Skips the image while the width is still 0.dp, which avoids composing a zero-width Box
        // before measurement.
        if (imageContentWidth > 0.dp) {
            Box(
                modifier = Modifier
                    .width(imageContentWidth)

            ) {
                imageContent()
            }
        }
    }

    // テキストコンテンツ
    Box(
        modifier = Modifier.weight(1f)
    ) {
        // Because of weight(1f), the text Box is measured after the fixed-width image and fills
        // whatever width remains.
        textContent()
    }

    // 画像を後から配置する場合
    if(imagePosition == HorizontalItemImagePosition.END) {
        // Same zero-width guard as the START branch, so the image appears at the end only once a
        // positive width is known.
        if (imageContentWidth > 0.dp) {
            Box(
                modifier = Modifier
                    .width(imageContentWidth)

            ) {
                imageContent()
            }
        }
    }
}

/**
 * Six previews cross START and END with three indicator setups: NONE, CONTENTS and TEXT_CONTENTS.
 * All use a 0.4 fraction, empty accessory lists and the sample image and text.
 */
@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorNone() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        disclosureIndicatorSpace = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        disclosureIndicatorStartPadding = 0.dp,
        disclosureIndicatorEndPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorNone() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        disclosureIndicatorSpace = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        disclosureIndicatorStartPadding = 0.dp,
        disclosureIndicatorEndPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * Builds a tinted indicator with an empty Uri and CONTENTS position, so it is drawn with no
 * padding beside the whole content.
 */
@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        disclosureIndicatorSpace = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(0xFF0000FF.toInt()),
            DomainDp(30.0f),
            DomainDp(10.0f)
        ),
        disclosureIndicatorStartPadding = 0.dp,
        disclosureIndicatorEndPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        disclosureIndicatorSpace = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(0xFF0000FF.toInt()),
            DomainDp(30.0f),
            DomainDp(10.0f)
        ),
        disclosureIndicatorStartPadding = 0.dp,
        disclosureIndicatorEndPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * The TEXT_CONTENTS variant applies the 0.dp start and 20.dp end padding as top and bottom padding
 * on the indicator.
 */
@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorTextContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        disclosureIndicatorSpace = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(0xFF0000FF.toInt()),
            DomainDp(30.0f),
            DomainDp(10.0f)
        ),
        disclosureIndicatorStartPadding = 0.dp,
        disclosureIndicatorEndPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorTextContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        disclosureIndicatorSpace = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(0xFF0000FF.toInt()),
            DomainDp(30.0f),
            DomainDp(10.0f)
        ),
        disclosureIndicatorStartPadding = 0.dp,
        disclosureIndicatorEndPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * Fills the slot width and sets height by 4:3. For example, a 160.dp-wide slot gives a 120.dp-tall
 * cyan box with centered label text.
 */
@Composable
private fun SampleImage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(Color.Cyan),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "画像", color = Color.Green)
    }
}

/**
 * Padding is applied before background, so the top and bottom padding areas stay uncolored while
 * the three lines sit on red.
 */
@Composable
private fun SampleText(topPadding: Dp, bottomPadding: Dp) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding, bottom = bottomPadding)
            .background(Color.Red)
    ) {
        Text(text = "テキスト1")
        Text(text = "テキスト2")
        Text(text = "テキスト3")
    }
}
