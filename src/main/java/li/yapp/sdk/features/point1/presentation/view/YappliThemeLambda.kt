/*
 * Shows the loading screen that keeps the navigation bar, wrapped in YappliTheme so it renders
 * with that theme's values.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

internal object YappliThemeLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        YappliTheme {
            LoadingScreen(type = LoadingScreenType.ScreenWithNavigationBar)
        }
    }
}
