/*
 * Maps each screen type to an indicator size; both types use the 48dp full-screen size.
 */
package li.yapp.sdk.core.presentation.view.composable

/** The kind of screen that a [LoadingScreen] fills; it sets the indicator's size. */
enum class LoadingScreenType(val indicatorSize: LoadingIndicatorSize) {
    FullScreen(LoadingIndicatorSize.FullScreen),
    ScreenWithNavigationBar(LoadingIndicatorSize.FullScreen),
}
