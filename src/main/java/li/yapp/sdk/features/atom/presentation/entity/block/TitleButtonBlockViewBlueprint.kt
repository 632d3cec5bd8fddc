package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A title with a button at its end, gap away at least, which opens buttonAction. */
data class TitleButtonBlockViewBlueprint(
    val title: TitleBlockViewBlueprint,
    val buttonText: String,
    val buttonAction: Action,
    val eventTrackingForButtonAction: EventAnalytics,
    val gap: Dp,
) : ViewBlueprint
