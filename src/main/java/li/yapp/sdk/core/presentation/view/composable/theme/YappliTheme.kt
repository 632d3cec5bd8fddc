/*
 * Provides the design settings, plus YappliColors and YappliTypography built from them, to a
 * composable subtree, then wraps that subtree in MaterialTheme with the given color scheme. In
 * inspection mode the settings are a fixed copy of the defaults. Otherwise they are collected from
 * a use case reached through a Hilt entry point. Colors and typography are derived states, so they
 * are rebuilt whenever the settings state changes.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import android.graphics.Color

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

import dagger.hilt.android.EntryPointAccessors

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

/**
 * デザイントークンなどの統一的な設定を与えるためのテーマ
 *
 * ViewModel から State として設定値を受け取るのではなく、composable 内部で設定値の変更を監視するようにする
 */
@Composable
fun YappliTheme(
    colors: ColorScheme = MaterialTheme.colorScheme,
    content: @Composable () -> Unit
) {
    val inspectionMode = LocalInspectionMode.current
    // Inspection mode does not use the entry point; it keeps defaultSettings in a remembered state
    // instead.
    val applicationDesignSettingsState = if (inspectionMode) {
        remember { mutableStateOf(defaultSettings) }
    } else {
        // collectAsState yields ApplicationDesignSettings.default until the observed flow emits
        // its first value.
        EntryPointAccessors.fromApplication(LocalContext.current.applicationContext, YappliThemeEntryPoint::class.java)
            .applicationDesignSettingsUseCase
            .observe()
            .collectAsState(ApplicationDesignSettings.default)
    }

    // The text style is captured on first composition. Because remember has no keys, later changes
    // to LocalTextStyle do not rebuild the typography; only settings changes do.
    val defaultTextStyle = LocalTextStyle.current
    val yappliTypography = remember {
        derivedStateOf {
            YappliTypography(applicationDesignSettingsState.value, defaultTextStyle)
        }
    }
    val yappliColors = remember {
        derivedStateOf { YappliColors(applicationDesignSettingsState.value) }
    }

    // All three locals are static, so providing a new value recomposes the entire content rather
    // than only its readers.
    CompositionLocalProvider(
        *arrayOf(
            LocalApplicationDesignSettings provides applicationDesignSettingsState.value,
            LocalYappliColors provides yappliColors.value,
            LocalYappliTypography provides yappliTypography.value
        )
    ) {
        MaterialTheme(
            colors,
            content = content
        )
    }

}

/**
 * A copy of the defaults in which only the list background is set to black and the list title
 * color to white.
 */
private val defaultSettings = ApplicationDesignSettings.default.let { settings ->
    settings.copy(
        list = settings.list.copy(
            backgroundColor = Color.BLACK,
            titleColor = Color.WHITE
        )
    )
}
