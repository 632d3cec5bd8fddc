package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * A block showing the member's point card: their points and a code made from their member
 * number, loaded by dataFlowBuilder; a member signed out gets the noLogin message and button.
 */
data class PointCardBlock(
    val id: String,
    val codeType: CodeType,
    val appearance: PointCardItemAppearance,
    val pointUnit: String,
    val accessoryText: String,
    val noLogin: NoLogin,
    val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<List<Item>>>>,
) : Block {
    /** The member's row of the data source: their member number and points. */
    data class Member(val number: String, val point: String) : Item

    /** What a member signed out sees: an image (Uri.EMPTY for none), a message and a button. */
    data class NoLogin(
        val imageUri: Uri,
        val message: String,
        val buttonText: String,
        val action: Action,
        val analytics: EventAnalytics,
    )
}
