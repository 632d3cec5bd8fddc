/*
 * Builds a point card block from two sources. The embedded row and the block's property are read
 * now into fixed fields, while the member's number and point are loaded later through
 * AtomDataRemoteDataSource, when the block invokes its builder with a parameters flow. The
 * signed-out content, its button action and its analytics all come from the same embedded row.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.net.Uri
import android.webkit.CookieManager
import com.google.gson.Gson
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * Turns a point card block of the layout JSON into its domain block.
 */
class PointCardBlockMapper(
    private val gson: Gson,
    private val cookieManager: CookieManager,
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val dataRemoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * The member's row ("memberNumber", "point") comes from the data source; the embedded row
     * gives "codeType" ("qrcode", else a barcode), "pointUnit", "accessoryText" and, for a member
     * signed out, "noLoginImage", "noLoginMessage", "noLoginButton" and the button's action. The
     * block's property gives "codeSize" ("small", "large", else medium) and "hideCodeText".
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        properties: Map<String, AtomPropertyJSON.Property>,
    ): PointCardBlock {
        // The embedded row feeds the code type, texts and signed-out content. The block's
        // property, empty when the id has no entry, feeds only the code size and the text flag.
        val row = block.dataSource.embedded
        val appearance = properties[block.id]?.appearance.orEmpty()
        // The builder lambda below uses this data source's url, cache expiry, asset and load
        // timeout each time it is invoked.
        val dataSource = block.dataSource
        // codeSize matches only "small" or "large" exactly; anything else gives Medium, and
        // hideCodeText needs the exact text "true". Each loaded row becomes a Member whose number
        // and point are empty strings when their keys are missing.
        return PointCardBlock(
            id = block.id,
            codeType = CodeType.from(row["codeType"]),
            appearance = PointCardItemAppearance(
                size = when (appearance["codeSize"]) {
                    "small" -> PointCardItemAppearance.Size.Small
                    "large" -> PointCardItemAppearance.Size.Large
                    else -> PointCardItemAppearance.Size.Medium
                },
                hideText = appearance["hideCodeText"] == "true",
            ),
            pointUnit = row["pointUnit"].orEmpty(),
            accessoryText = row["accessoryText"].orEmpty(),
            noLogin = PointCardBlock.NoLogin(
                imageUri = Uri.parse(row["noLoginImage"].orEmpty()),
                message = row["noLoginMessage"].orEmpty(),
                buttonText = row["noLoginButton"].orEmpty(),
                action = actionMapper.mapToAction(row),
                analytics = EventAnalytics("Atom:$pageId:${block.id}", row["action.url"].orEmpty()),
            ),
            dataFlowBuilder = { parameters ->
                dataRemoteDataSource.loadData(
                    dataSource.url, dataSource.cacheExpireAt, dataSource.asset, dataSource.loadTimeoutMillis, 1,
                    parameters, null,
                ) { member, _ -> PointCardBlock.Member(member["memberNumber"].orEmpty(), member["point"].orEmpty()) }
            },
        )
    }
}
