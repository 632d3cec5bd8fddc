package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * An item of a block: its image (Uri.EMPTY for none) beside or above its texts, its accessory
 * texts, and the action a tap opens.
 */
data class ItemViewBlueprint(
    val imageBeside: Boolean,
    val imageUrl: Uri,
    val texts: List<String>,
    val accessories: List<String>,
    val textColor: Int,
    val backgroundColor: Int,
    val action: Action,
    val analytics: EventAnalytics,
) : ViewBlueprint
