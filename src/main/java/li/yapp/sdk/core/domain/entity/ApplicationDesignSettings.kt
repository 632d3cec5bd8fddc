package li.yapp.sdk.core.domain.entity

import android.graphics.Color

/**
 * The app-wide design settings that the backend gives.
 */
data class ApplicationDesignSettings(
    val tabBar: TabBar,
    val list: List = List(titleColor = Color.BLACK),
) {
    /** The tab bar's colours, as ARGB. */
    data class TabBar(
        val backgroundColor: Int,
        val textColor: Int,
        val selectedTextColor: Int,
    )

    /** The colours of list screens, as ARGB. */
    data class List(
        val titleColor: Int,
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
