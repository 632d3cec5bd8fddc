package li.yapp.sdk.core.presentation.view.composable.local

import l1.x1_2
import l1.x_2

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * デザイン設定値
 * これを利用する場合、[li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme]で囲む必要があります
 */
internal val LocalApplicationDesignSettings: x1_2<ApplicationDesignSettings> = x_2.c {
    // Reading this value outside YappliTheme fails at once, so the settings are never quietly
    // taken from a default.
    error("YappliThemeを利用してください")
}
