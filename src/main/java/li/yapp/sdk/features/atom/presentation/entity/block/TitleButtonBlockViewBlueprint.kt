package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A title with a button at its end, which opens buttonAction. */
data class TitleButtonBlockViewBlueprint(
    val title: TitleBlockViewBlueprint,
    val buttonText: String,
    val buttonAction: Action,
    val eventTrackingForButtonAction: EventAnalytics,
) : ViewBlueprint
