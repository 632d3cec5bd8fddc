/*
 * Lays out a vertical item: an image slot and a text slot stacked in a Column, with the image
 * above or below the text, each slot optionally wrapped in accessory containers, and the whole
 * optionally paired with a disclosure indicator. VerticalItemContentLayout builds three nested
 * composable lambdas (image with inner accessories, text with outer accessories, and the whole
 * contents with outer accessories) and hands the first two to Contents, which orders them by
 * imagePosition. withDisclosureIndicator places the indicator either beside the whole contents
 * (position CONTENTS, decided in VerticalItemContentLayout) or beside the text slot alone
 * (TEXT_CONTENTS, decided in Contents). Since a position holds one value, at most one of those
 * places shows it. The previews render six combinations of image position and indicator placement
 * with sample content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.Dp as DomainDp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

/**
 * The caller's modifier lands on the outer accessory container when contentsAccessories is
 * non-empty, otherwise on the Column inside Contents. startSpacing and endSpacing only reach the
 * indicator in the TEXT_CONTENTS case; the CONTENTS branch below leaves them at their zero
 * defaults.
 */
@Composable
fun VerticalItemContentLayout(
    modifier: Modifier,
    imagePosition: VerticalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    startSpacing: Dp,
    endSpacing: Dp,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>
) {
    // With no image accessories the image is emitted bare, so no InnerAccessoryContainer is added
    // to the tree.
    val imageWithAccessories: @Composable () -> Unit = {
        if (imageAccessories.isNotEmpty()) {
            InnerAccessoryContainer(
                accessories = imageAccessories,
                content = { imageContent() }
            )
        } else {
            imageContent()
        }
    }
    // Text accessories use the outer container sized to full width and wrapped height; an empty
    // list emits the text directly.
    val textWithAccessories: @Composable () -> Unit = {
        if (textAccessories.isNotEmpty()) {
            OuterAccessoryContainer(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                accessories = textAccessories,
                content = { textContent() }
            )
        } else {
            textContent()
        }
    }
    // Contents takes a Modifier so the caller's modifier is applied exactly once. It goes either
    // to the accessory container, with Contents getting a plain Modifier, or to Contents itself.
    // Passing it to both would double effects such as padding.
    val contentsWithAccessories: @Composable () -> Unit = {
        val contents: @Composable (Modifier) -> Unit = { contentsModifier ->
            Contents(
                modifier = contentsModifier,
                imagePosition = imagePosition,
                disclosureIndicatorAppearance = disclosureIndicatorAppearance,
                startSpacing = startSpacing,
                endSpacing = endSpacing,
                imageContent = imageWithAccessories,
                textContent = textWithAccessories
            )
        }
        if (contentsAccessories.isNotEmpty()) {
            OuterAccessoryContainer(
                modifier = modifier,
                accessories = contentsAccessories,
                content = { contents(Modifier) }
            )
        } else {
            contents(modifier)
        }
    }
    // Only CONTENTS puts the indicator beside the whole block, accessories included. Every other
    // position falls through, and TEXT_CONTENTS is then handled inside Contents.
    if (
        disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS
    ) {
        withDisclosureIndicator(
            content = contentsWithAccessories,
            disclosureIndicatorAppearance = disclosureIndicatorAppearance
        )
    } else {
        contentsWithAccessories()
    }
}

/**
 * The lint check for composable naming is suppressed because this Unit-returning composable has a
 * lowercase name.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun withDisclosureIndicator(
    content: @Composable () -> Unit,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    startSpacing: Dp = 0.dp,
    endSpacing: Dp = 0.dp
) {
    // The content Box has weight(1f), so the Row measures the indicator first and gives the
    // content all remaining width. The indicator is centred vertically against the content's full
    // height.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.weight(1f),
            content = { content() }
        )
        // Top and bottom padding shift the indicator's centre to match text that carries the same
        // spacing. With startSpacing 20dp and endSpacing 0dp, the indicator's box grows 20dp at
        // the top, moving its centre down 10dp. That lines it up with SampleText, which is padded
        // 20dp on top.
        DisclosureIndicator(
            modifier = Modifier.padding(
                top = startSpacing,
                bottom = endSpacing
            ),
            appearance = disclosureIndicatorAppearance
        )
    }
}

@Composable
private fun Contents(
    modifier: Modifier,
    imagePosition: VerticalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    startSpacing: Dp,
    endSpacing: Dp,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit
) {
    // The Column's height is capped at 2000dp; taller children are measured against that limit.
    Column(
        modifier = modifier.heightIn(max = 2000.dp)
    ) {
        // TOP emits the image before the text and BOTTOM emits the text before the image. Any
        // other position hits the empty branch and renders nothing inside the Column.
        when (imagePosition) {
            VerticalItemImagePosition.TOP -> {
                imageContent()
                // With TEXT_CONTENTS the indicator sits in a Row beside the text only, so the
                // image above still spans the full width.
                if (
                    disclosureIndicatorAppearance.position ==
                    DisclosureIndicatorAppearance.Position.TEXT_CONTENTS
                ) {
                    withDisclosureIndicator(
                        content = textContent,
                        disclosureIndicatorAppearance =
                            disclosureIndicatorAppearance,
                        startSpacing = startSpacing,
                        endSpacing = endSpacing
                    )
                } else {
                    textContent()
                }
            }
            // The same indicator choice as the TOP branch, mirrored so the text row comes before
            // the image.
            VerticalItemImagePosition.BOTTOM -> {
                if (
                    disclosureIndicatorAppearance.position ==
                    DisclosureIndicatorAppearance.Position.TEXT_CONTENTS
                ) {
                    withDisclosureIndicator(
                        content = textContent,
                        disclosureIndicatorAppearance =
                            disclosureIndicatorAppearance,
                        startSpacing = startSpacing,
                        endSpacing = endSpacing
                    )
                } else {
                    textContent()
                }
                imageContent()
            }
            else -> {}
        }
    }
}

//region プレビュー
@Composable
@Preview
private fun Preview_ImageTop_DisclosureIndicatorNone() {
    // With an indicator of NONE and no accessories, this preview shows the plain image-over-text
    // stack, with 20dp top spacing on the text.
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        startSpacing = 20f.dp,
        endSpacing = 0f.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(20f.dp, 0f.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

@Composable
@Preview
private fun Preview_ImageTop_DisclosureIndicatorContents() {
    // The indicator is drawn beside the whole image-and-text block, because the CONTENTS branch in
    // VerticalItemContentLayout wraps everything in withDisclosureIndicator.
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.CONTENTS,
            resourceUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(0xFF0000FF.toInt()),
            endIconSize = DomainDp(30f),
            endPadding = DomainDp(10f)
        ),
        startSpacing = 20f.dp,
        endSpacing = 0f.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(20f.dp, 0f.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

@Composable
@Preview
private fun Preview_ImageTop_DisclosureIndicatorTextContents() {
    // The indicator sits beside the text only, and its 20dp top padding offsets it to match
    // SampleText's 20dp top padding.
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            resourceUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(0xFF0000FF.toInt()),
            endIconSize = DomainDp(30f),
            endPadding = DomainDp(10f)
        ),
        startSpacing = 20f.dp,
        endSpacing = 0f.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(20f.dp, 0f.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

@Composable
@Preview
private fun Preview_ImageBottom_DisclosureIndicatorNone() {
    // In the bottom-image previews the spacing flips to endSpacing 20dp, matching SampleText
    // padded 20dp at the bottom, since the text now sits above the image.
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        startSpacing = 0f.dp,
        endSpacing = 20f.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20f.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

@Composable
@Preview
private fun Preview_ImageBottom_DisclosureIndicatorContents() {
    // CONTENTS with the image at the bottom; the spacings go unused here because this branch calls
    // withDisclosureIndicator without them.
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.CONTENTS,
            resourceUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(0xFF0000FF.toInt()),
            endIconSize = DomainDp(30f),
            endPadding = DomainDp(10f)
        ),
        startSpacing = 0f.dp,
        endSpacing = 20f.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20f.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

@Composable
@Preview
private fun Preview_ImageBottom_DisclosureIndicatorTextContents() {
    // TEXT_CONTENTS with the image at the bottom. The indicator gets 20dp bottom padding, moving
    // its centre up 10dp alongside the text row.
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            resourceUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(0xFF0000FF.toInt()),
            endIconSize = DomainDp(30f),
            endPadding = DomainDp(10f)
        ),
        startSpacing = 0f.dp,
        endSpacing = 20f.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20f.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * Pads the text column by the given spacings and paints it light gray, so the preview shows how
 * the spacing and indicator alignment relate to the text's bounds.
 */
@Composable
private fun SampleText(
    startSpacing: Dp,
    endSpacing: Dp
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = startSpacing, bottom = endSpacing)
            .background(Color.LightGray)
    ) {
        Text("テキスト1")
        Text("テキスト2")
        Text("テキスト3")
    }
}

@Composable
private fun SampleImage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(Color.Blue),
        contentAlignment = Alignment.Center,
        content = {
            Text("画像", color = Color.White)
        }
    )
}
//endregion
