package li.yapp.sdk.features.atom.domain.entity.block

import kotlin.reflect.KClass as d_2
import kotlin.Result as l_2
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item
import kotlinx.coroutines.flow.Flow as f_2

/**
 * HorizontalScrollBlock
 *
 * @property id:String ブロック識別子
 * @property optionalParameters: オプションパラメーター
 * @property dataFlowBuilder ランタイムパラメーターからアイテムのデータを生成する関数
 * @property emptyStateEnabled 空状態の表示が有効かどうか
 */
data class HorizontalScrollBlock(
    override val id: String,
    override val appearance: HorizontalScrollBlockAppearance,
    override val optionalParameters: List<d_2<out RuntimeParameter>>,
    override val dataFlowBuilder: (f_2<Set<RuntimeParameter>>) -> f_2<l_2<Cacheable<List<Item>>>>,
    val emptyStateEnabled: Boolean
) : AsyncDataBlock<List<Item>>
