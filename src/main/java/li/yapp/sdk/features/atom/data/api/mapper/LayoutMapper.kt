/*
 * Walks the layout JSON from its first page down through spaces and groups to blocks, keeping
 * their order. Each block goes to BlockMapper together with its page id and the shared properties
 * map.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa

/**
 * Turns the layout and property JSON into atom pages.
 */
class LayoutMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val blockMapper: BlockMapper,
) {
    /** The layout's first page, its blocks read with the properties of their ids. */
    fun mapToPage(layout: AtomLayoutJSON, properties: Map<String, AtomPropertyJSON.Property>): BasicPage {
        // first() throws NoSuchElementException when the layout has no pages; pages after the
        // first are not mapped.
        val page = layout.layout.pages.first()
        return BasicPage(page.id, page.spaces.map { space ->
            DradeZa(space.id, space.groups.map { group ->
                val blocks = group.blocks.map { blockMapper.mapToBlock(page.id, it, properties) }
                // Only the exact type "wrap" gives a WrapGroup; any other or unknown type gives a
                // VerticalGroup.
                if (group.type == "wrap") WrapGroup(group.id, blocks) else VerticalGroup(group.id, blocks)
            })
        })
    }
}
