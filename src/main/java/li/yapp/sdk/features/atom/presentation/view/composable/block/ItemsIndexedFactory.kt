/*
 * Turns an (index, item) function into an index-only one by looking up the item; an out-of-range
 * index fails at the list access.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint

internal class ItemsIndexedFactory(
    private val items: List<HorizontalScrollBlockViewBlueprint.Item>,
    private val itemFactory: (Int, HorizontalScrollBlockViewBlueprint.Item) -> Any
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return itemFactory(index, items[index])
    }
}
