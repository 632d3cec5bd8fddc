@file:JvmName("YappliColorsKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * デザイン設定値
 * これを利用する場合、[li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme]で囲む必要があります
 */
internal val LocalYappliColors: ProvidableCompositionLocal<YappliColors> = staticCompositionLocalOf { error("YappliThemeを利用してください") }
