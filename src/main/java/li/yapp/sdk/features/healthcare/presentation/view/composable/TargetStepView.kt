/*
 * Renders the daily step card: a circular chart whose arc and centred step count animate toward
 * the current values over three seconds, a goal or walk indicator under the count, and a
 * target-steps row below the chart. Every colour comes from an appearance string converted with
 * Color.parse. The layout runs through ConstraintLayout with the three constraint helpers: the
 * chart is pinned to the top, the text column is centred over the chart, and the target row sits
 * beneath the chart. Two previews feed it sample data.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.alphaBlending
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.viewmodel.ViewData

@Composable
internal fun TargetStepView(
    modifier: Modifier = Modifier,
    currentSteps: Int,
    targetSteps: Int,
    appearance: HealthData.Appearance,
    progress: Float,
) {
    val reachingColor = Color.parse(appearance.graph.reachingColor)
    // The arc switches to the achievement colour only when progress equals exactly 1f, so 0.999f
    // still uses the reaching colour. The same colour also tints the goal or walk icon.
    val color = if (progress == 1f) {
        Color.parse(appearance.graph.achievementColor)
    } else {
        reachingColor
    }
    val textColor = Color.parse(appearance.background.fontColor)
    // Both animations run from the previous value to the new one over 3000ms, so a change from
    // 2,000 to 3,000 steps counts up while the arc grows. On first composition they start at the
    // given value.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        label = "progress",
        animationSpec = tween(durationMillis = 3000)
    )
    val animatedSteps by animateIntAsState(
        targetValue = currentSteps,
        label = "step",
        animationSpec = tween(durationMillis = 3000)
    )

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.parse(appearance.background.color),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(vertical = 24.dp)
    ) {
        // The chart ref anchors the other two: texts is centred over it and image is placed below
        // it.
        val (chart, image, texts) = createRefs()
        // The chart gets the animated progress, not the raw value, and a fixed height of 240dp.
        StepCircleChart(
            modifier = Modifier
                .constrainAs(chart, StepLabelConstraints)
                .height(240.dp),
            progress = animatedProgress,
            color = color,
            backgroundColor = Color.parse(appearance.graph.backgroundColor),
            thickness = 20.dp
        )

        Column(
            modifier = Modifier.constrainAs(texts, TargetLabelConstraints(chart)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.healthcare_today),
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 21.sp
            )
            // The %,d format adds grouping separators for the default locale, so 12345 shows as
            // 12,345 in English locales. Using animatedSteps makes the number tick up.
            Text(
                text = "%,d".format(animatedSteps),
                modifier = Modifier.padding(top = 8.dp),
                color = textColor,
                fontSize = 48.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.48.sp,
                lineHeight = 43.sp,
            )
            Text(
                text = stringResource(R.string.healthcare_steps),
                modifier = Modifier.padding(top = 8.dp),
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 21.sp
            )

            // This uses the raw progress, not the animated one, so the goal message appears as
            // soon as progress is 1f, even while the arc is still animating. The two
            // AnimatedVisibility blocks take opposite conditions, so one indicator ends up shown.
            val isGoal = progress == 1f
            AnimatedVisibility(
                visible = isGoal
            ) {
                GoalMessageContent(
                    iconColor = color,
                    textColor = textColor
                )
            }

            AnimatedVisibility(visible = !isGoal) {
                WalkIconContent(
                    tint = color,
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .constrainAs(image, IconConstraints(chart))
        ) {
            // The target-steps pill is left out when the font colour is fully transparent. When
            // shown, its background is the reaching colour passed through alphaBlending(0.3f).
            if (textColor.alpha > 0f) {
                Text(
                    text = stringResource(R.string.healthcare_target_steps),
                    color = textColor,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(
                            reachingColor.alphaBlending(0.3f),
                            RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp
                )
            }

            // targetSteps is substituted into the healthcare_steps_day string through
            // String.format, which uses the default locale.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = String.format(stringResource(R.string.healthcare_steps_day), targetSteps),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                lineHeight = 24.sp
            )
        }
    }
}

@Preview
@Composable
private fun PreviewTargetStepView() {
    // appearance is force-unwrapped, so the preview sample data must carry an appearance or the
    // preview throws.
    val viewData = ViewData.instanceForPreview
    TargetStepView(
        currentSteps = viewData.currentStep,
        targetSteps = viewData.targetStep,
        appearance = viewData.appearance!!,
        progress = viewData.progress,
    )
}

@Preview
@Composable
private fun PreviewTargetStepViewCompleted() {
    // Shows the completed state: progress 1f selects the achievement colour and the goal message,
    // and currentSteps is far above targetSteps.
    TargetStepView(
        currentSteps = 99999,
        targetSteps = 3500,
        appearance = HealthData.mock().appearance,
        progress = 1f,
    )
}
