package li.yapp.sdk.core.presentation.util

import android.content.Context

/**
 * Video players shared by the screens that play video, so that they are not made again.
 */
class ExoPlayerInstancePool(private val context: Context)
