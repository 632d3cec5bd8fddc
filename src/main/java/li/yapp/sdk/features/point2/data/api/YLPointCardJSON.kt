/*
 * Maps the point-card answer, decoded by Gson, to the domain PointCardInfo. Card, Group,
 * Component, Link and Auth mirror the JSON, with defaults for absent keys. toInfo walks groups and
 * components in order, and color and CardDesign or CodeType lookups replace missing or unreadable
 * values with fixed defaults. Auth is carried only for the signed-out answer and takes no part in
 * toInfo.
 */
package li.yapp.sdk.features.point2.data.api

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.features.point2.domain.entity.PointCardInfo
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * A point card's answer: the card, or (answered with 401 to a member signed out) what the
 * sign-in state says.
 */
@Keep
class YLPointCardJSON {
    /**
     * Null when the answer has no card; toInfo then uses an empty Card.
     */
    var card: Card? = null
    var auth: Auth? = null

    @Keep
    class Card {
        /**
         * Read by CardDesign.from: only "portrait" gives a portrait card.
         */
        var design: String? = null
        @SerializedName("background_color") var backgroundColor: String? = null
        @SerializedName("card_color") var cardColor: String? = null
        @SerializedName("close_color") var closeColor: String? = null
        /**
         * Defaults to empty, so a card without groups maps to a layout with no groups.
         */
        var groups: List<Group> = emptyList()
    }

    @Keep
    class Group {
        var components: List<Component> = emptyList()
    }

    @Keep
    class Component {
        /** "point", "code" or "text". */
        var type: String = "text"
        var text: String = ""
        var unit: String = ""
        /**
         * Sizes default to 14 when the JSON leaves them out.
         */
        @SerializedName("unit_size") var unitSize: Float = 14f
        var animation: Boolean = false
        var color: String? = null
        var size: Float = 14f
        var bold: Boolean = false
        /**
         * Only "qrcode" changes the drawing; anything else, null included, maps to CODE-128.
         */
        @SerializedName("code_type") var codeType: String? = null
        var value: String = ""
        @SerializedName("image_url") var imageUrl: String = ""
        var link: Link? = null
    }

    @Keep
    class Link {
        var url: String = ""
        @SerializedName("full_screen") var fullScreen: Boolean = false
        @SerializedName("bottom_sheet") var bottomSheet: Boolean = false
    }

    @Keep
    class Auth {
        var message: String = ""
        var button: String = ""
        @SerializedName("error_message") var errorMessage: String = ""
    }

    /** The card as the screen shows it; colours that don't parse are the defaults. */
    fun toInfo(): PointCardInfo {
        // A missing card still yields an info object: landscape design, white background, dark
        // grey card, black close button and no groups.
        val card = card ?: Card()
        return PointCardInfo(
            entry = PointCardInfo.Entry(CardDesign.from(card.design)),
            appearance = PointCardInfo.Appearance(color(card.backgroundColor, Color.WHITE), color(card.cardColor, Color.DKGRAY)),
            closeButton = PointCardInfo.CloseButton(PointCardInfo.ButtonAppearance(color(card.closeColor, Color.BLACK))),
            layout = PointCardLayout(card.groups.map { group -> PointCardLayout.Group(group.components.map { it.toComponent() }) }),
        )
    }

    private fun Component.toComponent(): PointCardLayout.Component {
        // A null link becomes an empty url with both flags false.
        val link = PointCardLayout.Link(link?.url.orEmpty(), link?.fullScreen ?: false, link?.bottomSheet ?: false)
        val appearance = PointCardLayout.ComponentAppearance(imageUrl)
        // Every text is centred, and bold maps to Typeface.BOLD; an unset or unreadable colour
        // falls back to white.
        val textAppearance = TextAppearance(
            color = color(color, Color.WHITE),
            style = if (bold) Typeface.BOLD else Typeface.NORMAL,
            align = Gravity.CENTER,
            size = size,
        )
        // Any other type, unknown strings included, becomes a text cell. Code cells take no text
        // styling, and the code_type "qrcode" gives a QR code while anything else gives a barcode.
        return when (type) {
            "point" -> PointCardLayout.PointComponent(text, unit, unitSize, animation, textAppearance, link, appearance)
            "code" -> PointCardLayout.CodeComponent(CodeType.from(codeType), value, link, appearance)
            else -> PointCardLayout.TextComponent(text, textAppearance, link, appearance)
        }
    }

    /**
     * Color.parseColor throws on strings it can't read, and runCatching turns that into the
     * default. Example: "#FF0000" gives opaque red, while "oops" or null gives the default.
     */
    private fun color(value: String?, default: Int): Int =
        value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default
}
