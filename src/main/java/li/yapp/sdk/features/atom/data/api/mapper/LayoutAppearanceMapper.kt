/*
 * Merges several appearance maps into one and builds an appearance from it; the result comes from
 * ItemAppearanceMapper alone.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import kotlin.reflect.KClass

/**
 * Reads the appearances of every layout element (page, space, group, block, item).
 */
class LayoutAppearanceMapper(
    private val spaceAppearanceMapper: SpaceAppearanceMapper,
    private val pageAppearanceMapper: PageAppearanceMapper,
    private val groupAppearanceMapper: GroupAppearanceMapper,
    private val blockAppearanceMapper: BlockAppearanceMapper,
    private val itemAppearanceMapper: ItemAppearanceMapper,
) {
    /**
     * Builds an appearance of class kClass from appearance maps. The maps are merged in order, so
     * a key of a later map overrides the same key of an earlier one (for example a block's map
     * followed by its item's map).
     *
     * @throws IllegalArgumentException if kClass is not an appearance class this mapper builds
     */
    fun mapToAppearance(appearances: Array<Map<String, String>>, kClass: KClass<*>): Any {
        // Folding with + lets later maps win: [{"spacing" to "8", "textSize" to "12"}, {"textSize"
        // to "14"}] gives spacing 8 and textSize 14. An empty array gives an empty map, so every
        // key takes its default.
        val merged = appearances.fold(emptyMap<String, String>()) { acc, map -> acc + map }
        return itemAppearanceMapper.mapToAppearance(merged, kClass)
            ?: throw IllegalArgumentException("No appearance mapping for $kClass")
    }
}
