package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock

/**
 * Turns a title block of the layout JSON into its domain block.
 */
class TitleBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
) {
    /** The title is the embedded "mainText"; its text appearance is the block's property. */
    fun mapToBlock(
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        properties: Map<String, AtomPropertyJSON.Property>,
    ): TitleBlock = TitleBlock(
        id = block.id,
        text = block.dataSource.embedded["mainText"].orEmpty(),
        appearance = TextAppearanceMapper().mapToText(properties[block.id]?.appearance.orEmpty()),
    )
}
