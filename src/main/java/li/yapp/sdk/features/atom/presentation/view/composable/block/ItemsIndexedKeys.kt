package li.yapp.sdk.features.atom.presentation.view.composable.block

import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint

// Content type lookup; items carry no content type
internal class ItemsIndexedKeys(
    private val items: List<HorizontalScrollBlockViewBlueprint.Item>
) : (Int) -> Any? {
    /**
     * Reads the item only for its bounds check, then reports no content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
