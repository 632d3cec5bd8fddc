/*
 * Shows a centred error state made of a bold title, a message and a tappable icon-and-label
 * button. The public ErrorScreen looks up the title and message strings from the error type and
 * the button label from its resource id. It takes the text colour from the body text colour in
 * LocalApplicationDesignSettings. It then passes only plain strings and one colour to the private
 * InnerErrorScreen, which does the layout. Because layout is kept apart from resource lookup, the
 * preview can supply literal strings and a fixed colour without any design settings.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.FragmentErrorViewErrorType
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

/** エラーメッセージを表示します */
@Composable
fun ErrorScreen(
    modifier: Modifier,
    errorType: FragmentErrorViewErrorType,
    @DrawableRes iconResId: Int,
    @StringRes actionButtonTextResId: Int,
    onActionButtonClick: () -> Unit,
) {
    // This one colour is used for the title, the message, the icon tint and the button label
    // alike.
    val color = Color(LocalApplicationDesignSettings.current.list.bodyTextColor)
    InnerErrorScreen(
        modifier = modifier,
        color = color,
        title = stringResource(errorType.titleResId),
        message = stringResource(errorType.messageResId),
        iconResId = iconResId,
        buttonText = stringResource(actionButtonTextResId),
        onActionButtonClick = onActionButtonClick,
    )
}

/**
 * Lays out already resolved strings and does no resource lookup, so callers must pass text that is
 * ready to display.
 */
@Composable
private fun InnerErrorScreen(
    modifier: Modifier,
    color: Color,
    title: String,
    message: String,
    @DrawableRes iconResId: Int,
    buttonText: String,
    onActionButtonClick: () -> Unit,
) {
    // The caller's modifier is kept and 40 dp of horizontal padding is added to it. Content is
    // centred only within the space that modifier gives. With fillMaxSize, as in the preview, the
    // whole block sits in the middle of the screen.
    Column(
        modifier = modifier.padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title and the message both fill the width inside the padding and are centre-aligned,
        // so long text wraps into centred lines.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // The title is 17 sp and the message is 13 sp, with 20 dp between them.
        Spacer(Modifier.height(20.dp))
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // A larger 40 dp gap separates the text block from the action button.
        Spacer(Modifier.height(40.dp))
        TextButton(
            onClick = onActionButtonClick,
            modifier = Modifier,
        ) {
            // An empty contentDescription gives the icon no spoken label, so the button's text
            // carries its meaning.
            Icon(
                painter = painterResource(iconResId),
                contentDescription = "",
                tint = color,
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = buttonText,
                color = color,
                fontSize = 15.sp,
            )
        }
    }
}

@Composable
@Preview
private fun PreviewErrorScreen() {
    // The preview feeds literal strings, including a manual line break in the message, and a black
    // colour.
    InnerErrorScreen(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black,
        title = "現在オフラインです",
        message = "通信環境またはインターネット接続を\n確認してください",
        iconResId = R.drawable.ic_reload,
        buttonText = "再読み込み",
        onActionButtonClick = {},
    )
}
