/*
 * Carries a point card block to its composable as a flow of Item, starting with null while the
 * member loads. Item is sealed, so each emission is exactly one of Barcode, QRCode, NoLogin or
 * Error. Barcode and QRCode share PointText and AccessoryText and differ only in how the code is
 * drawn. A `when` used as an expression over Item must cover every variant, so adding a variant
 * breaks such code until it is handled.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.point2.domain.value.CodeType

/** A point card: item gives null while the member loads, then what the card shows. */
data class PointCardBlockViewBlueprint(val item: Flow<Item?>) : ViewBlueprint {

    /** What the card shows. */
    sealed interface Item {
        /** The member's points over their code drawn as a barcode. */
        data class Barcode(val code: Code, val pointText: PointText, val accessoryText: AccessoryText?) : Item {
            /** The code, its format, its size and whether its text is hidden. */
            data class Code(val code: String, val codeType: CodeType, val size: PointCardItemAppearance.Size, val hideText: Boolean)
        }

        /** The member's points over their code drawn as a QR code. */
        data class QRCode(val code: Code, val pointText: PointText, val accessoryText: AccessoryText?) : Item {
            /** The code and the QR code's side. */
            data class Code(val code: String, val size: Dp)
        }

        /** A member signed out: an image, a message and the button that signs in. */
        data class NoLogin(val image: Image?, val message: Message, val button: Button) : Item {
            /**
             * Optional in NoLogin. It has its own action and analytics, separate from the
             * button's, so the image and the button can each open a different link.
             */
            data class Image(val imageUri: Uri, val action: Action, val actionEventTracking: EventAnalytics)
            /**
             * The sign-in prompt's text, and its color as an Int.
             */
            data class Message(val text: String, val textColor: Int)
            /**
             * The sign-in button's label, with the action and analytics that go with a tap on it.
             */
            data class Button(val text: String, val action: Action, val actionAnalytics: EventAnalytics)
        }

        /** The card could not be loaded: message in the card's frame. */
        data class Error(
            val background: Background,
            val border: Border,
            val margin: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val textColor: Int,
            val message: String,
        ) : Item
    }

    /** The points and their unit, in [color] at [size] sp (the unit at unitSize). */
    data class PointText(val pointText: String, val pointUnitText: String, val color: Int, val size: Float, val unitSize: Float)

    /** A text under the code, in its own frame. */
    data class AccessoryText(val text: String, val appearance: Appearance) {
        /**
         * The accessory text's frame: margin outside the border, padding between the border and
         * the text, and Text for the text's own style.
         */
        data class Appearance(
            val background: Background,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val text: Text,
        )
    }
}
