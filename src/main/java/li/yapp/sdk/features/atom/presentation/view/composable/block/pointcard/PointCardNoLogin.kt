/*
 * Draws the signed-out point card in PointCardFrame: an optional image, a centred message and a
 * button. The image and the button get their tap handlers from lambdas built from atomInterface
 * and their own part of the blueprint. The private Image, Text and Button share names with
 * Material composables and are told apart by their parameter types.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Image as ImageAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import pointcard.compose.NoLoginButtonClickLambda
import pointcard.compose.NoLoginImageClickLambda

/**
 * The point card of a member signed out: its image, its message and the button that opens its
 * action (the sign-in); a tap of the image opens the same action.
 */
@Composable
fun PointCardNoLogin(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.NoLogin,
    atomInterface: AtomInterface,
) {
    PointCardFrame(modifier) {
        blueprint.image?.let { Image(it, atomInterface) }
        // Resolves to the private Text below, which takes a Message; Text calls that pass a String
        // reach Material's Text.
        Text(blueprint.message)
        Button(blueprint.button, atomInterface)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun Image(image: PointCardBlockViewBlueprint.Item.NoLogin.Image, atomInterface: AtomInterface) {
    // The modifier fixes a 1.6 ratio at full width, e.g. 320 dp by 200 dp, and makes the whole
    // image tappable; the appearance crops to fill, has no corner radius, aligns to the top and
    // leaves empty space if loading fails.
    AtomImage(
        Modifier.fillMaxWidth().aspectRatio(1.6f).clickable(onClick = NoLoginImageClickLambda(atomInterface, image) as () -> Unit),
        image.imageUri,
        ImageAppearance(1f, Ratio.AUTO, ImageAppearance.TrimType.Circumscribed, Dp(0f), VerticalAlignment.Top, ImageAppearance.ErrorContent.Space, 0),
        RectDp.EMPTY,
    )
}

@Composable
private fun Text(message: PointCardBlockViewBlueprint.Item.NoLogin.Message) {
    // 14 sp, centred, with 16 dp on every side, in the message's ARGB color.
    Text(
        message.text,
        Modifier.fillMaxWidth().padding(16.dp),
        color = Color(message.textColor),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun Button(button: PointCardBlockViewBlueprint.Item.NoLogin.Button, atomInterface: AtomInterface) {
    Button(NoLoginButtonClickLambda(atomInterface, button) as () -> Unit) {
        Text(button.text)
    }
}
