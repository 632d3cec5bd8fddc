/*
 * Renders a compact Material button with 12 by 4 dp padding and 13sp text. When an icon is given,
 * it places the icon at 16dp with a 4dp gap before the title. Each colour is optional and falls
 * back to a theme or ambient value, so callers pass only the colours they override.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A small button: the [icon], if any, before the [title]. A null colour keeps the button's own
 * (the theme's button colour, its text and icon in the colour on it).
 */
@Composable
fun SmallTextButton(
    modifier: Modifier = Modifier,
    title: String,
    textColor: Color? = null,
    icon: Painter? = null,
    iconColor: Color? = null,
    buttonColor: Color? = null,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor ?: MaterialTheme.colors.primary),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
    ) {
        if (icon != null) {
            // The icon is decorative and has no content description. A null iconColor tints it
            // with the content colour that the button provides.
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = iconColor ?: LocalContentColor.current)
            Spacer(Modifier.width(4.dp))
        }
        // Color.Unspecified lets Text take the button's content colour instead of a fixed one.
        Text(title, color = textColor ?: Color.Unspecified, fontSize = 13.sp)
    }
}
