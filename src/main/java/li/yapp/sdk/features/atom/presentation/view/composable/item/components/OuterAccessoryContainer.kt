/*
 * Draws a content box with any number of accessories placed around its outside, all as children of
 * one ConstraintLayout. Each accessory gets its own reference in list order and is constrained
 * between a parent edge and the matching edge of the content box. The content box is first pinned
 * to all four parent edges, then each accessory pulls one of those edges inward to meet it. Both
 * passes share the refs list and rely on its indexes matching the accessories list. Adding a
 * position needs a branch in both `when` blocks.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory as AccessoryElement

/**
 * The modifier sizes the whole ConstraintLayout, not the content box. The content lambda runs
 * inside the constrained Box, which is why it has a BoxScope receiver.
 */
@Composable
internal fun OuterAccessoryContainer(
    modifier: Modifier,
    accessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    content: @Composable BoxScope.() -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        // The content reference is created before any accessory, so the accessory constraints
        // below can point at the content box even though it is declared after them.
        val contentRef = createRef()
        // Filled in the same order as accessories before the Box is composed, so refs[index] in
        // the content constraints is the reference of accessories[index].
        val refs = arrayListOf<ConstrainedLayoutReference>()
        accessories.forEach {
            val ref = createRef()
            refs.add(ref)
            AccessoryElement(
                accessory = it,
                modifier = Modifier.constrainAs(ref) {
                    // Each accessory sits in the gap between a parent edge and a content edge on
                    // one axis. On the other axis it is aligned to the content: to one edge for
                    // the corner positions, and to both edges for the Center ones.
                    when (it.appearance.position) {
                        // Top and bottom span from the parent top to the content top, so with the
                        // default bias the accessory is centred in the band above the content. Its
                        // left edge lines up with the content's left edge.
                        AccessoryAppearance.Position.Outer.TopLeft -> {
                            top.linkTo(parent.top)
                            absoluteLeft.linkTo(contentRef.absoluteLeft)
                            bottom.linkTo(contentRef.top)
                        }
                        // Linking both the left and the right edge to the content centres the
                        // accessory horizontally over the content's width, rather than over the
                        // parent's width.
                        AccessoryAppearance.Position.Outer.TopCenter -> {
                            top.linkTo(parent.top)
                            absoluteLeft.linkTo(contentRef.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteRight)
                            bottom.linkTo(contentRef.top)
                        }
                        AccessoryAppearance.Position.Outer.TopRight -> {
                            top.linkTo(parent.top)
                            absoluteRight.linkTo(contentRef.absoluteRight)
                            bottom.linkTo(contentRef.top)
                        }
                        // The right-side positions work like the top ones turned on their side:
                        // horizontally the accessory sits between the content's right edge and the
                        // parent's right edge, and vertically it is aligned to the content.
                        AccessoryAppearance.Position.Outer.RightTop -> {
                            absoluteRight.linkTo(parent.absoluteRight)
                            absoluteLeft.linkTo(contentRef.absoluteRight)
                            top.linkTo(contentRef.top)
                        }
                        AccessoryAppearance.Position.Outer.RightCenter -> {
                            absoluteRight.linkTo(parent.absoluteRight)
                            absoluteLeft.linkTo(contentRef.absoluteRight)
                            top.linkTo(contentRef.top)
                            bottom.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.RightBottom -> {
                            absoluteRight.linkTo(parent.absoluteRight)
                            absoluteLeft.linkTo(contentRef.absoluteRight)
                            bottom.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.BottomRight -> {
                            bottom.linkTo(parent.bottom)
                            absoluteRight.linkTo(contentRef.absoluteRight)
                            top.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.BottomCenter -> {
                            bottom.linkTo(parent.bottom)
                            absoluteLeft.linkTo(contentRef.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteRight)
                            top.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.BottomLeft -> {
                            bottom.linkTo(parent.bottom)
                            absoluteLeft.linkTo(contentRef.absoluteLeft)
                            top.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.LeftBottom -> {
                            absoluteLeft.linkTo(parent.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteLeft)
                            bottom.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.LeftCenter -> {
                            absoluteLeft.linkTo(parent.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteLeft)
                            top.linkTo(contentRef.top)
                            bottom.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.LeftTop -> {
                            absoluteLeft.linkTo(parent.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteLeft)
                            top.linkTo(contentRef.top)
                        }
                    }
                }
            )
        }
        // The content box starts pinned to all four parent edges. A side with no accessory
        // therefore stays on the parent edge, and the loop below only relinks the sides that have
        // one.
        Box(
            modifier = Modifier.constrainAs(contentRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
                // The width fills whatever space lies between the left and right anchors, while
                // the height stays at the content's own size. For example, if the parent is 300 dp
                // wide and a single right-side accessory measures 60 dp, the content is left about
                // 240 dp.
                width = Dimension.fillToConstraints
                // Leave room for each accessory on the side it is placed on
                accessories.forEachIndexed { index, accessory ->
                    when (accessory.appearance.position) {
                        // Each branch relinks one content edge to the inner edge of that
                        // accessory. A later link on the same anchor replaces the earlier one, so
                        // when several accessories share a side, the content edge ends up against
                        // the last of them in the list.
                        AccessoryAppearance.Position.Outer.TopLeft,
                        AccessoryAppearance.Position.Outer.TopCenter,
                        AccessoryAppearance.Position.Outer.TopRight ->
                            top.linkTo(refs[index].bottom)
                        AccessoryAppearance.Position.Outer.RightTop,
                        AccessoryAppearance.Position.Outer.RightCenter,
                        AccessoryAppearance.Position.Outer.RightBottom ->
                            absoluteRight.linkTo(refs[index].absoluteLeft)
                        AccessoryAppearance.Position.Outer.BottomRight,
                        AccessoryAppearance.Position.Outer.BottomCenter,
                        AccessoryAppearance.Position.Outer.BottomLeft ->
                            bottom.linkTo(refs[index].top)
                        AccessoryAppearance.Position.Outer.LeftBottom,
                        AccessoryAppearance.Position.Outer.LeftCenter,
                        AccessoryAppearance.Position.Outer.LeftTop ->
                            absoluteLeft.linkTo(refs[index].absoluteRight)
                    }
                }
            }
        ) { content() }
    }
}

/**
 * Preview of every Outer position at once, so each constraint branch can be checked visually. The
 * accessories are labelled "1" to "12" clockwise from the top left, around an empty content
 * lambda.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewOuterAccessoryContainer() {
    // A template for the preview accessories: a 60 by 40 dp light grey box with a black 4 dp
    // border. Each list entry copies it with only the position and the label changed.
    val baseAccessory = Accessory(
        AccessoryAppearance(
            position = AccessoryAppearance.Position.Outer.TopLeft,
            size = SizeDp(60.dp, 40.dp),
            margin = RectDp.EMPTY,
            padding = RectDp.EMPTY,
            background = Background(Color.LTGRAY, Uri.EMPTY),
            border = Border(Color.BLACK, RectDp(4.dp, 4.dp, 4.dp, 4.dp)),
            radius = 10.dp,
            offset = 0.dp,
            text = Text(
                Font(Color.BLACK, 10.sp, 0),
                0,
                Text.Align.CENTER,
            ),
            verticalAlignment = VerticalAlignment.Center,
        ),
        item = ""
    )
    val list = listOf(
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.TopLeft),
            item = "1"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.TopCenter),
            item = "2"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.TopRight),
            item = "3"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.RightTop),
            item = "4"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.RightCenter),
            item = "5"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.RightBottom),
            item = "6"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.BottomRight),
            item = "7"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.BottomCenter),
            item = "8"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.BottomLeft),
            item = "9"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.LeftBottom),
            item = "10"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.LeftCenter),
            item = "11"
        ),
        baseAccessory.copy(
            appearance = baseAccessory.appearance.copy(
                position = AccessoryAppearance.Position.Outer.LeftTop),
            item = "12"
        ),
    )
    // fillMaxSize followed by wrapContentSize lets the container measure at its own size inside
    // the full-screen Box, instead of being stretched to the whole screen.
    Box(modifier = Modifier.fillMaxSize()) {
        OuterAccessoryContainer(
            modifier = Modifier.fillMaxSize().wrapContentSize(),
            accessories = list,
            content = { }
        )
    }
}
