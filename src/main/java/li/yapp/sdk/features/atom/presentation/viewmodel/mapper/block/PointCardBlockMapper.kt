/*
 * Turns the point card block's data flow into a flow of card states. It emits null first, before
 * any load, then one Item for each emission. A successful load whose first element is a member
 * becomes a QR code or barcode card. A 401 HTTP failure becomes the sign-in prompt built from the
 * block's noLogin settings. Any other failure, an empty list, or a first element that is not a
 * member becomes the error card. Colors, sizes and insets are fixed in code, and the error text
 * comes from resources.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import android.net.Uri
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.point2.domain.value.CodeType
import retrofit2.HttpException

/**
 * Turns a point card block into its view blueprint: the member's code and points once loaded; a
 * 401 answer (a member signed out) the sign-in state; any other failure the error.
 */
class PointCardBlockMapper(
    private val resources: Resources,
) : ViewBlueprintMapper<PointCardBlock> {
    /**
     * The explicit Item? type lets the flow carry the null emitted by onStart. Only the first
     * element of the loaded list is looked at. The 401 check applies only when the failure itself
     * is an HttpException.
     */
    override fun mapToBlueprint(entity: PointCardBlock, context: ViewBlueprintMapper.Context) = PointCardBlockViewBlueprint(
        entity.dataFlowBuilder(context.runtimeParameters).map<_, Item?> { result ->
            result.fold(
                onSuccess = { members -> (members.value.firstOrNull() as? PointCardBlock.Member)?.let { mapToCard(entity, it) } ?: error() },
                onFailure = { if ((it as? HttpException)?.code() == 401) mapToNoLogin(entity.noLogin) else error() },
            )
        }.onStart { emit(null) },
    )

    /**
     * Builds the card from the member's number and points. The block's code type picks the card
     * kind, and both kinds share the same point and accessory texts.
     */
    private fun mapToCard(entity: PointCardBlock, member: PointCardBlock.Member): Item {
        val pointText = PointCardBlockViewBlueprint.PointText(member.point, entity.pointUnit, DARK, 32f, 14f)
        // An empty accessory text gives null, so no accessory is shown. Otherwise its text
        // appearance is parsed from a color and size map, and its inset is 16, 4, 16, 8 dp, given
        // as left, top, right, bottom.
        val accessoryText = entity.accessoryText.takeIf { it.isNotEmpty() }?.let {
            PointCardBlockViewBlueprint.AccessoryText(
                it,
                PointCardBlockViewBlueprint.AccessoryText.Appearance(
                    Background(0, Uri.EMPTY), Border(0, RectDp.EMPTY), RectDp(16.dp, 4.dp, 16.dp, 8.dp), RectDp.EMPTY, 0.dp, 0.dp,
                    TextAppearanceMapper().mapToText(mapOf("textColor" to "#202124", "textSize" to "12")),
                ),
            )
        }
        // Only QR_CODE takes the fixed 160dp QR card. Every other code type becomes a barcode,
        // which keeps the type and takes its size and text hiding from the block's appearance.
        return when (entity.codeType) {
            CodeType.QR_CODE -> Item.QRCode(Item.QRCode.Code(member.number, 160.dp), pointText, accessoryText)
            else -> Item.Barcode(
                Item.Barcode.Code(member.number, entity.codeType, entity.appearance.size, entity.appearance.hideText),
                pointText,
                accessoryText,
            )
        }
    }

    /**
     * The image is left out when imageUri is Uri.EMPTY. When present, the image and the button
     * carry the same action and analytics.
     */
    private fun mapToNoLogin(noLogin: PointCardBlock.NoLogin) = Item.NoLogin(
        noLogin.imageUri.takeIf { it != Uri.EMPTY }?.let { Item.NoLogin.Image(it, noLogin.action, noLogin.analytics) },
        Item.NoLogin.Message(noLogin.message, DARK),
        Item.NoLogin.Button(noLogin.buttonText, noLogin.action, noLogin.analytics),
    )

    /**
     * Each call builds a new Item and reads the error string from resources again. The insets are
     * 16, 8, 16, 8 dp, followed by the fixed 8dp and 0dp values.
     */
    private fun error() = Item.Error(
        Background(0xFFF5F5F5.toInt(), Uri.EMPTY), Border(0, RectDp.EMPTY), RectDp(16.dp, 8.dp, 16.dp, 8.dp), 8.dp, 0.dp, DARK,
        resources.getString(R.string.point_card_error),
    )

    private companion object {
        // Text color shared by the point text, the sign-in message and the error card.
        const val DARK = 0xFF202124.toInt()
    }
}
