package li.yapp.sdk.core.util

import li.yapp.sdk.config.YLDefaultManager

/**
 * The app's SKU, kept by the default manager.
 */
class SKUUtil(private val defaultManager: YLDefaultManager)
