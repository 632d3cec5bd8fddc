package li.yapp.sdk.core.domain.entity

import android.graphics.Color

/**
 * The app-wide design settings that the backend gives.
 */
data class ApplicationDesignSettings(
    val tabBar: TabBar,
    val navigationBar: NavigationBar = NavigationBar(),
) {
    /** The navigation bar's colours, as ARGB: its back button's also tints page progress. */
    data class NavigationBar(
        val backButtonColor: Int = Color.BLACK,
    )

    /** The tab bar's colours, as ARGB. */
    data class TabBar(
        val backgroundColor: Int,
        val textColor: Int,
        val selectedTextColor: Int,
    )

    companion object {
        val default = ApplicationDesignSettings(
            tabBar = TabBar(
                backgroundColor = Color.WHITE,
                textColor = Color.GRAY,
                selectedTextColor = Color.BLACK,
            ),
        )
    }
}
