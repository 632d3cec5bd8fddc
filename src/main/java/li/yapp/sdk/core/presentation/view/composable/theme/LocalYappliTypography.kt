@file:JvmName("YappliTypographyKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import l1.x1_2
import l1.x_2

/**
 * デザイン設定値
 * これを利用する場合、[li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme]で囲む必要があります
 */
internal val LocalYappliTypography: x1_2<YappliTypography> = x_2.c { error("YappliThemeを利用してください") }
