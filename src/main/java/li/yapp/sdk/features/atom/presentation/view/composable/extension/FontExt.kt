package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/** Bold when the font's style has [Font.BOLD], else normal. */
val Font.fontWeight: FontWeight get() = if (style and Font.BOLD != 0) FontWeight.Bold else FontWeight.Normal

/** Italic when the font's style has [Font.ITALIC], else normal. */
val Font.fontStyle: FontStyle get() = if (style and Font.ITALIC != 0) FontStyle.Italic else FontStyle.Normal
