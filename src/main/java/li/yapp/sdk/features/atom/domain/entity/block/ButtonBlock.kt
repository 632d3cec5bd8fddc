package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * A block showing one button, which opens its action.
 */
data class ButtonBlock(val id: String, val text: String, val action: Action, val analytics: EventAnalytics) : Block
