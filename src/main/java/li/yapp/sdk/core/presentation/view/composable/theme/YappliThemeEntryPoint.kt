/*
 * Lets code that cannot use constructor injection pull the design-settings use case from the
 * dependency graph through one property.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase

/**
 * The application component's accessor of the design settings, for [YappliTheme].
 */
internal interface YappliThemeEntryPoint {
    val applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase
}
