package li.yapp.sdk.features.atom.domain.entity.block

import kotlin.reflect.KClass
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item
import kotlinx.coroutines.flow.Flow

/**
 * GridBlock
 *
 * @property id:String ブロック識別子
 * @property appearance: GridBlockAppearance Appearance
 * @property optionalParameters: オプションパラメーター
 * @property dataFlowBuilder ランタイムパラメーターからアイテムのデータを生成する関数
 * @property emptyStateEnabled 空状態の表示が有効かどうか
 */
data class GridBlock(
    override val id: String,
    override val appearance: GridBlockAppearance,
    override val optionalParameters: List<KClass<out RuntimeParameter>>,
    override val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<List<Item>>>>,
    val emptyStateEnabled: Boolean
) : AsyncDataBlock<List<Item>>
