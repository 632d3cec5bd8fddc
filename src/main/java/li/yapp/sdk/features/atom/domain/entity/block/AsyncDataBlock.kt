/*
 * Gives blocks that load after the page one common shape. CarouselBlock implements it with T as a
 * list of items.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.BlockAppearance

/**
 * A block whose data is loaded after the page: dataFlowBuilder turns the runtime parameters
 * (of the kinds in optionalParameters) into the flow of its data.
 */
interface AsyncDataBlock<T> : Block {
    val id: String
    val appearance: BlockAppearance
    /**
     * The RuntimeParameter kinds, by class, that this block uses, such as CurrentLocation.
     */
    val optionalParameters: List<KClass<out RuntimeParameter>>
    /**
     * Each emitted Result wraps a Cacheable of T, so a failed load arrives as a failed Result
     * value.
     */
    val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<T>>>
}
