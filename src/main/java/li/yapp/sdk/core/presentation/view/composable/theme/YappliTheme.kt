package li.yapp.sdk.core.presentation.view.composable.theme

import a1.p_2

import advertising.identifier.f_2

import android.graphics.Color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import j1.b0_2
import j1.d1_2
import j1.g_2
import j1.h_2

import l1.x_2

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

import u2.m0_2
import u2.v1_2

/**
 * デザイントークンなどの統一的な設定を与えるためのテーマ
 *
 * ViewModel から State として設定値を受け取るのではなく、composable 内部で設定値の変更を監視するようにする
 */
@Composable
fun YappliTheme(
    colors: g_2 = h_2.a_5.current,
    content: @Composable () -> Unit
) {
    val inspectionMode = v1_2.a_5.current
    // In inspection mode the use case is not reached, and fixed preview settings are used instead.
    val applicationDesignSettingsState = if (inspectionMode) {
        remember { p_2.C(defaultSettings) }
    } else {
        // Settings start at the default value and follow each value the use case emits, so the
        // theme updates without a ViewModel.
        p_2.i(
            f_2.l(m0_2.b_5.current.applicationContext, YappliThemeEntryPoint::class.java)
                .applicationDesignSettingsUseCase
                .observe(),
            ApplicationDesignSettings.default
        )
    }

    val defaultTextStyle = d1_2.a_5.current
    // The remembered derived state rebuilds typography only when the settings value changes.
    // defaultTextStyle is captured once, so later changes to it are not picked up.
    val yappliTypography = remember {
        p_2.o {
            YappliTypography(applicationDesignSettingsState.value, defaultTextStyle)
        }
    }
    val yappliColors = remember {
        p_2.o { YappliColors(applicationDesignSettingsState.value) }
    }

    // All three locals are provided together, so content sees settings, colors and typography from
    // the same settings value.
    x_2.b(
        *arrayOf(
            LocalApplicationDesignSettings.b(applicationDesignSettingsState.value),
            LocalYappliColors.b(yappliColors.value),
            LocalYappliTypography.b(yappliTypography.value)
        )
    ) {
        b0_2.a(
            colors,
            content = content
        )
    }

}

/**
 * Preview uses black cell backgrounds and white titles, with every other setting taken from the
 * default.
 */
private val defaultSettings = ApplicationDesignSettings.default.let { settings ->
    settings.copy(
        list = settings.list.copy(
            listCellBackgroundColor = Color.BLACK,
            listBackgroundColor = Color.BLACK,
            listCellTitleTextColor = Color.WHITE
        )
    )
}
