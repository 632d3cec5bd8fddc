/*
 * Holds the colours the app draws its bars, screens and lists with, as ARGB ints from
 * android.graphics.Color. Every part except the tab bar has constructor defaults, so a full value
 * can be built from a TabBar alone.
 */
package li.yapp.sdk.core.domain.entity

import android.graphics.Color

/**
 * The app-wide design settings that the backend gives.
 */
data class ApplicationDesignSettings(
    val tabBar: TabBar,
    val navigationBar: NavigationBar = NavigationBar(),
    val background: Background = Background(),
    val list: ListStyle = ListStyle(),
    val statusBar: StatusBar = StatusBar(),
) {
    /** The status bar's colour, as ARGB, and whether its icons are light or dark. */
    data class StatusBar(val backgroundColor: Int = Color.BLACK, val style: Style = Style.LightContent) {
        /**
         * LightContent is the default and pairs with the default black background; these are the
         * only two choices.
         */
        enum class Style { LightContent, DarkContent }
    }

    /** The navigation bar's colours, as ARGB. */
    data class NavigationBar(val backButtonColor: Int = Color.WHITE)

    /** The screens' background colour, as ARGB. */
    data class Background(val backgroundColor: Int = Color.WHITE)

    /** The colours of list screens' text, cells and dividers, as ARGB. */
    data class ListStyle(
        val titleColor: Int = Color.BLACK,
        val bodyTextColor: Int = Color.DKGRAY,
        val backgroundColor: Int = Color.WHITE,
        val dividerColor: Int = Color.LTGRAY,
    )

    /** The tab bar's colours, as ARGB. */
    data class TabBar(
        val backgroundColor: Int,
        val textColor: Int,
        val selectedTextColor: Int,
    )

    companion object {
        /**
         * Only the tab bar is given here, and the rest takes its defaults. The result is white
         * screens and back button, a black status bar with LightContent, black, dark grey, white
         * and light grey list colours, and grey tab text that turns black when selected.
         */
        val default = ApplicationDesignSettings(
            tabBar = TabBar(
                backgroundColor = Color.WHITE,
                textColor = Color.GRAY,
                selectedTextColor = Color.BLACK,
            ),
        )
    }
}
