/*
 * Draws a bar chart with horizontal grid lines, value labels on the left, optional labels under
 * each bar and a popup over one bar, all placed in a single ConstraintLayout. The first overload
 * turns GraphData values into a rounded axis scale, fractional bar heights and formatted strings,
 * then passes them to the layout overload. The layout overload reports each bar's bounds and the
 * popup's width back through callbacks. The first overload keeps these in remembered state and
 * passes them to PopupAlign.getAlign, so the popup is placed using positions reported by an
 * earlier layout pass. A bar click forwards its index to onClicked and hides the popup.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlin.math.ceil
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams
import li.yapp.sdk.features.healthcare.presentation.entity.PopupAlign
import li.yapp.sdk.features.introduction.presentation.model.GraphData

/**
 * popupIndexDefault, when not null, must be a valid index into list, because it is used directly
 * for list[it] and for the bar lookups in the layout overload.
 */
@Composable
internal fun BarGraph(
    list: List<GraphData> = emptyList(),
    uiParams: GraphParams,
    popupIndexDefault: Int? = null,
    onClicked: (index: Int) -> Unit
) {
    // These five values survive recomposition and are written only by the layout callbacks below,
    // so they start as null (or hidden) until the first layout pass reports positions.
    var selectedBarRect by remember { mutableStateOf<Rect?>(null) }
    var popupWidth by remember { mutableStateOf<Int?>(null) }
    var barFirstLeft by remember { mutableStateOf<Int?>(null) }
    var barLastRight by remember { mutableStateOf<Int?>(null) }
    var isPopupHidden by remember { mutableStateOf(true) }

    // An empty list gives 0 here, which the coercion below turns into the minimum 4,000 axis.
    val maxBar = list.maxOfOrNull { it.value } ?: 0
    // The axis is split into four steps; each step is a multiple of 1,000 and the axis covers at least 4,000.
    var labelUnit = ceil(maxBar.toDouble().coerceAtLeast(4_000.0) / 4_000).toInt() * 1000
    // Because labelUnit * 4 is always at least maxBar, every bar fraction below stays at or under
    // 1.
    val max = labelUnit * 4
    val labels = mutableListOf<String>()
    // Counting down from the top value gives five labels, largest first. With a unit of 3,000 they
    // are 12,000, 9,000, 6,000, 3,000 and 0, matching the top-to-bottom order of the grid lines.
    var labelValue = 4 * labelUnit
    while (labelValue >= 0) {
        // The %,d pattern inserts the default locale's grouping separators.
        labels.add(String.format("%,d", labelValue))
        labelValue -= labelUnit
    }
    // Each bar's height is a fraction of the axis top. For example, 9,500 on a 12,000 axis gives
    // about 0.79.
    val dataList = list.map { it.value.toFloat() / max }
    BarGraph(
        uiParams = uiParams,
        align = PopupAlign.getAlign(
            popupIndexDefault,
            selectedBarRect,
            popupWidth,
            barFirstLeft,
            barLastRight,
            isPopupHidden
        ),
        popupTitle = popupIndexDefault?.let { String.format("%,d", list[it].value, 99999) } ?: "",
        popupDate = popupIndexDefault?.let { list[it].date ?: "" } ?: "",
        leftLabelTexts = labels,
        bottomLabelTexts = if (uiParams.showLabel) list.map { it.label } else emptyList(),
        barList = dataList,
        popupIndexDefault = popupIndexDefault,
        onBarPositioned = { index, layoutCoordinates ->
            if (popupIndexDefault != null && index == popupIndexDefault) {
                selectedBarRect = layoutCoordinates.boundsInParent()
                isPopupHidden = false
            }
            if (index == 0) {
                barFirstLeft = layoutCoordinates.boundsInParent().left.toInt()
            } else if (index == list.size - 1) {
                barLastRight = layoutCoordinates.boundsInParent().right.toInt()
            }
        },
        onPopupWidth = { width -> popupWidth = width },
        onBarClick = { index ->
            onClicked(index)
            isPopupHidden = true
        }
    )
}

@Composable
internal fun BarGraph(
    uiParams: GraphParams,
    align: PopupAlign?,
    popupTitle: String,
    popupDate: String,
    leftLabelTexts: List<String>,
    bottomLabelTexts: List<String>,
    barList: List<Float>,
    popupIndexDefault: Int?,
    onBarPositioned: (Int, LayoutCoordinates) -> Unit,
    onPopupWidth: (Int) -> Unit,
    onBarClick: (Int) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .height(uiParams.height)
            .fillMaxWidth()
    ) {
        // The reference arrays are sized to their text and value lists, so every index used in the
        // constraints below must fall within these sizes.
        val (popup, selectedLine, graphArea) = createRefs()
        val leftLabels = Array(leftLabelTexts.size) { createRef() }
        val leftLines = Array(leftLabelTexts.size) { createRef() }
        val bottomLabels = Array(bottomLabelTexts.size) { createRef() }
        val bars = Array(barList.size) { createRef() }

        leftLabelTexts.forEachIndexed { index, text ->
            LeftLabel(
                Modifier.constrainAs(leftLabels[index]) {
                    // The labels form a vertical stack under the popup with a 2 dp gap. The first
                    // label has no bottom link, so it sits directly under the popup while the
                    // others spread down to the parent's bottom.
                    if (index == 0) {
                        top.linkTo(popup.bottom, 2.dp)
                    } else {
                        top.linkTo(leftLabels[index - 1].bottom)
                    }
                    if (index == leftLabelTexts.size - 1) {
                        bottom.linkTo(parent.bottom)
                    } else if (index != 0) {
                        bottom.linkTo(leftLabels[index + 1].top)
                    }
                },
                text
            )
            // Each grid line takes its label's vertical range and runs from the label's end to the
            // right edge, centring the 1 dp line on the label text.
            Divider(
                modifier = Modifier
                    .constrainAs(leftLines[index]) {
                        start.linkTo(leftLabels[index].end)
                        end.linkTo(parent.end)
                        top.linkTo(leftLabels[index].top)
                        bottom.linkTo(leftLabels[index].bottom)
                        width = Dimension.fillToConstraints
                    }
                    .height(1.dp),
                color = Color(0xFFEEEEEE)
            )
        }

        // Area between the top and the bottom grid line that the bars are laid out in.
        Spacer(
            modifier = Modifier.constrainAs(graphArea) {
                start.linkTo(leftLines[0].start)
                end.linkTo(leftLines[0].end)
                top.linkTo(leftLines[0].bottom)
                bottom.linkTo(leftLines[leftLabelTexts.size - 1].top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )

        for (index in barList.indices) {
            // The bars form a horizontal chain. The outer bars keep edgePadding from the graph
            // area, and facing bars each add half of barPadding to their shared gap. Filled width
            // and height make the bars share the chain's width and span the whole graph area.
            Bar(
                Modifier
                    .constrainAs(bars[index]) {
                        if (index == 0) {
                            start.linkTo(graphArea.start, uiParams.edgePadding)
                        } else {
                            start.linkTo(bars[index - 1].end, uiParams.barPadding / 2)
                        }
                        if (index == barList.size - 1) {
                            end.linkTo(graphArea.end, uiParams.edgePadding)
                        } else {
                            end.linkTo(bars[index + 1].start, uiParams.barPadding / 2)
                        }
                        top.linkTo(graphArea.top)
                        bottom.linkTo(graphArea.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onBarClick(index)
                    }
                    .onGloballyPositioned {
                        onBarPositioned(index, it)
                    },
                popupIndexDefault != null && index == popupIndexDefault,
                barList[index],
                1f,
                Color.parse(uiParams.appearance.graph.reachingColor),
                Color.parse(uiParams.appearance.graph.backgroundColor)
            )
        }

        val fontColor = Color.parse(uiParams.appearance.background.fontColor)
        val reachingColor = Color.parse(uiParams.appearance.graph.reachingColor)
        Popup(
            Modifier
                .constrainAs(popup) {
                    width = Dimension.wrapContent
                    // Left and Right pin the popup to the outer edge of the first or last bar. Bar
                    // centres it over the bar at align.index. A null align leaves it without
                    // horizontal links, and the align != null argument marks it as not shown.
                    when (align) {
                        is PopupAlign.Left -> start.linkTo(bars[0].start)
                        is PopupAlign.Right -> end.linkTo(bars[barList.size - 1].end)
                        is PopupAlign.Bar -> {
                            start.linkTo(bars[align.index].start)
                            end.linkTo(bars[align.index].end)
                        }
                        else -> {}
                    }
                }
                .onGloballyPositioned {
                    // The measured width is sent back so that the next PopupAlign.getAlign call
                    // can take the popup's size into account.
                    onPopupWidth(it.size.width)
                },
            align != null,
            popupTitle,
            popupDate,
            reachingColor,
            fontColor
        )

        // Vertical line from the popup down to the bottom grid line, hidden while no popup is shown.
        Divider(
            modifier = Modifier
                .alpha(if (align == null) 0f else 1f)
                .constrainAs(selectedLine) {
                    top.linkTo(popup.bottom)
                    // Without a default index, the line gets no horizontal links. It is also fully
                    // transparent whenever align is null.
                    if (popupIndexDefault != null) {
                        start.linkTo(bars[popupIndexDefault].start)
                        end.linkTo(bars[popupIndexDefault].end)
                    }
                    // The line runs from the popup's bottom to the lowest grid line.
                    bottom.linkTo(leftLines[leftLines.size - 1].top)
                    width = Dimension.value(1.dp)
                    height = Dimension.fillToConstraints
                },
            color = Color.parse(uiParams.appearance.graph.reachingColor)
        )

        // Each bottom label is centred under the bar with the same index, so bottomLabelTexts
        // cannot be longer than barList.
        bottomLabelTexts.forEachIndexed { index, text ->
            BottomLabel(
                Modifier.constrainAs(bottomLabels[index]) {
                    start.linkTo(bars[index].start)
                    end.linkTo(bars[index].end)
                    top.linkTo(graphArea.bottom)
                },
                text
            )
        }
    }
}

@Composable
private fun PreviewGraphView() {
    // The preview takes seven sample entries and starts with the first bar selected.
    val list = GraphData.getList(StepsPerDate.getInstancesForPreview(1000, 8000)).take(7)
    val data = HealthData.mock()
    var popIndexDefault by remember {
        mutableStateOf<Int?>(0)
    }
    BarGraph(
        list = list,
        uiParams = GraphParams(barPadding = 10.dp, showLabel = true, appearance = data.appearance),
        popupIndexDefault = popIndexDefault
    ) {
        // Storing the clicked index moves the default selection, and the popup then follows it to
        // that bar once the bar reports its position.
        popIndexDefault = it
    }
}
