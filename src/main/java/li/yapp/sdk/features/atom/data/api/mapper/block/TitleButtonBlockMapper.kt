/*
 * Builds a title button block: the texts and the button's action come from the embedded row, and
 * the title's text style from the block's property.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock

/**
 * Turns a title button block of the layout JSON into its domain block.
 */
class TitleButtonBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /** Title "mainText", button "buttonText" and the action of the embedded row. */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        properties: Map<String, AtomPropertyJSON.Property>,
    ): TitleButtonBlock {
        val row = block.dataSource.embedded
        // A new TextAppearanceMapper with its default "text" prefix reads "textColor", "textSize"
        // and so on from the property, which is empty when the block id has none. The analytics id
        // is "Atom:<pageId>:<blockId>", with the row's "action.url", or an empty string, beside
        // it.
        return TitleButtonBlock(
            id = block.id,
            text = row["mainText"].orEmpty(),
            appearance = TextAppearanceMapper().mapToText(properties[block.id]?.appearance.orEmpty()),
            buttonText = row["buttonText"].orEmpty(),
            buttonAction = actionMapper.mapToAction(row),
            analytics = EventAnalytics("Atom:$pageId:${block.id}", row["action.url"].orEmpty()),
        )
    }
}
