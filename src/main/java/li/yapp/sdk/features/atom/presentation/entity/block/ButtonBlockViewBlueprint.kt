package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A button: its text, and the action it opens with its analytics. */
data class ButtonBlockViewBlueprint(val text: String, val action: Action, val analytics: EventAnalytics) : ViewBlueprint
