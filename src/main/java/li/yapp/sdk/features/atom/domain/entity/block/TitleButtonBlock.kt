package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * A block showing a title with a button at its end, which opens the button's action.
 */
data class TitleButtonBlock(
    val id: String,
    val text: String,
    val appearance: Text,
    val buttonText: String,
    val buttonAction: Action,
    val analytics: EventAnalytics,
) : Block
