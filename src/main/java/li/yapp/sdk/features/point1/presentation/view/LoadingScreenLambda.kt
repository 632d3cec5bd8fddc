/*
 * Exposes the loading screen that keeps the navigation bar as a composable function object that
 * can be passed wherever a composable lambda is expected.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType

/**
 * As an object, one shared instance serves every caller.
 */
internal object LoadingScreenLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingScreen(type = LoadingScreenType.ScreenWithNavigationBar)
    }
}
