package li.yapp.sdk.features.scrollmenu.data.api.mapper

import android.content.Context

/**
 * Maps scroll menu API responses to scroll menu data.
 */
class ScrollMenuDataMapper(
    private val context: Context
)
