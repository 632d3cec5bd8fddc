/*
 * Renders an incentive card as a rounded box tinted with the background colors, holding an
 * optional title, an optional body and an animated action button. IncentiveView first asks
 * childViewExisted whether anything would be drawn, and emits nothing when the incentive is null
 * or all three children would be absent. Title and body each appear only when their text is
 * non-empty, and each maps an integer alignment code to a TextAlign. The button's top gap depends
 * on whether either text is shown. The preview functions feed HealthData.mock variants through
 * IncentiveView to cover the null, empty-text and hidden-button cases.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * The background parameter supplies both the card fill and the text color, while the button's fill
 * and label colors come from incentive.button; onClick defaults to a no-op for display-only use.
 */
@Composable
internal fun IncentiveView(
    modifier: Modifier = Modifier,
    background: HealthData.Appearance.Background,
    incentive: HealthData.Incentive?,
    enableButton: Boolean,
    onClick: () -> Unit = {}
) {
    // Returning before Column keeps an empty incentive from leaving a padded, colored 24dp box
    // with nothing inside. For example, title "", body "" and enableButton false make
    // childViewExisted false, so nothing is composed.
    if(incentive == null || !childViewExisted(incentive, enableButton)) return
    Column(
        modifier = modifier
            .background(
                Color.parse(background.color),
                RoundedCornerShape(8.dp)
            )
            .padding(24.dp)
    ) {
        if(incentive.title.isNotEmpty()) {
            Text(
                text = incentive.title,
                modifier = Modifier.fillMaxWidth(),
                color = Color.parse(background.fontColor),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 21.sp,
                textAlign = when(incentive.titleAlign) {
                    // A titleAlign of 1 centers the text and 2 aligns it to the end edge; any
                    // other value, including 0 or an unknown code, falls back to Start.
                    1 -> TextAlign.Center
                    2 -> TextAlign.End
                    else -> TextAlign.Start
                }
            )
        }
        // The 4dp top padding applies even when there is no title, so a body-only card starts its
        // text 4dp lower than a card with a title.
        if(incentive.body.isNotEmpty()) {
            Text(
                text = incentive.body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                color = Color.parse(background.fontColor),
                fontSize = 13.sp,
                fontWeight = FontWeight.W300,
                lineHeight = 20.sp,
                textAlign = when(incentive.bodyAlign) {
                    1 -> TextAlign.Center
                    2 -> TextAlign.End
                    else -> TextAlign.Start
                }
            )
        }
        // The button animates in and out as enableButton changes. On a card with no text, turning
        // the button off makes childViewExisted false, so the whole card leaves through the early
        // return rather than through this animation.
        AnimatedVisibility(visible = enableButton) {
            Button(
                onClick = {
                    onClick()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (incentive.title.isNotEmpty() || incentive.body.isNotEmpty()) {
                            // The 12dp gap is added only when a title or body sits above the
                            // button, so a button-only card has no extra space beyond the card's
                            // 24dp padding.
                            Modifier.padding(top = 12.dp)
                        } else {
                            Modifier
                        }
                    )
                    .heightIn(min = 48.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.parse(incentive.button.color),
                    contentColor = Color.parse(incentive.button.labelColor)
                )
            ) {
                ButtonContent(incentive = incentive)
            }
        }
    }
}

/**
 * Uses the same rule as the title and body checks in IncentiveView: true when at least one of
 * title, body or button would be drawn. For example, title "A", body "" and enableButton false
 * return true.
 */
internal fun childViewExisted(
    incentive: HealthData.Incentive,
    enableButton: Boolean
): Boolean {
    return incentive.title.isNotEmpty() || incentive.body.isNotEmpty() || enableButton
}

@Preview
@Composable
private fun PreviewIncentiveView() {
    // Each preview takes its background from HealthData.mock and changes only the incentive texts,
    // a null incentive or enableButton, so each one shows a single layout branch.
    val data = HealthData.mock()
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = true
    )
}

@Preview
@Composable
private fun PreviewIncentiveDisableView() {
    // A null incentive hits the early return, so this preview renders nothing.
    val data = HealthData.mock()
    IncentiveView(
        background = data.appearance.background,
        incentive = null,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveViewDisableButton() {
    val data = HealthData.mock()
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveContentEmpty() {
    val data = HealthData.mock(incentiveBody = "")
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveContentBodyEmpty() {
    // With both texts empty and the button disabled, childViewExisted returns false and nothing is
    // drawn.
    val data = HealthData.mock(incentiveBody = "", incentiveTitle = "")
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveContentBodyEmptyWithButton() {
    // With both texts empty but the button enabled, only the button appears, and it has no 12dp
    // top gap.
    val data = HealthData.mock(incentiveBody = "", incentiveTitle = "")
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = true
    )
}

@Preview
@Composable
private fun PreviewIncentiveTitleEmpty() {
    val data = HealthData.mock(incentiveTitle = "")
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = false
    )
}
