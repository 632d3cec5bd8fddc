/*
 * Holds the design settings for composables. Its static default throws, so any read outside a
 * YappliTheme provider fails during composition.
 */
package li.yapp.sdk.core.presentation.view.composable.local

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * デザイン設定値
 * これを利用する場合、[li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme]で囲む必要があります
 */
internal val LocalApplicationDesignSettings: ProvidableCompositionLocal<ApplicationDesignSettings> = staticCompositionLocalOf {
    error("YappliThemeを利用してください")
}
