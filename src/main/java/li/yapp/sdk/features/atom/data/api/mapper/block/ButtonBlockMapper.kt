/*
 * Builds a button block from the block's embedded row alone; no properties map is taken, so no
 * appearance is read here.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock

/**
 * Turns a button block of the layout JSON into its domain block.
 */
class ButtonBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /** The button's text is the embedded "mainText", its action that of the embedded row. */
    fun mapToBlock(pageId: String, block: AtomLayoutJSON.Layout.Page.Space.Group.Block): ButtonBlock {
        val row = block.dataSource.embedded
        // The analytics id joins page and block ids, so page "home" and block "b1" give
        // "Atom:home:b1". A missing "action.url" gives an empty second argument, and a missing
        // "mainText" gives an empty label.
        return ButtonBlock(
            id = block.id,
            text = row["mainText"].orEmpty(),
            action = actionMapper.mapToAction(row),
            analytics = EventAnalytics("Atom:$pageId:${block.id}", row["action.url"].orEmpty()),
        )
    }
}
