package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock

/**
 * Turns a block of the layout JSON into its domain block, through the mapper of its type.
 */
class BlockMapper(
    private val gridBlockMapper: GridBlockMapper,
    private val horizontalScrollBlockMapper: HorizontalScrollBlockMapper,
    private val carouselBlockMapper: CarouselBlockMapper,
    private val titleBlockMapper: TitleBlockMapper,
    private val titleButtonBlockMapper: TitleButtonBlockMapper,
    private val buttonBlockMapper: ButtonBlockMapper,
    private val pointCardBlockMapper: PointCardBlockMapper,
    private val videoBlockMapper: VideoBlockMapper,
) {
    /** The block of [block]'s type; a type without a mapper gives an [UnknownBlock]. */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        properties: Map<String, AtomPropertyJSON.Property>,
    ): Block = when (block.type) {
        "grid" -> gridBlockMapper.mapToBlock(pageId, block, properties)
        "horizontal_scroll" -> horizontalScrollBlockMapper.mapToBlock(pageId, block, properties)
        "carousel" -> carouselBlockMapper.mapToBlock(pageId, block, properties)
        "title" -> titleBlockMapper.mapToBlock(block, properties)
        "title_button" -> titleButtonBlockMapper.mapToBlock(pageId, block, properties)
        "button" -> buttonBlockMapper.mapToBlock(pageId, block)
        "video" -> videoBlockMapper.mapToBlock(block, properties)
        "point_card" -> pointCardBlockMapper.mapToBlock(pageId, block, properties)
        else -> UnknownBlock()
    }
}
