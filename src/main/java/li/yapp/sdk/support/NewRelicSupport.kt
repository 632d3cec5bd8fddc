package li.yapp.sdk.support

import li.yapp.sdk.config.YLDefaultManager

/**
 * The app's New Relic integration, which reads the device's ids from the default manager.
 */
class NewRelicSupport(private val defaultManager: YLDefaultManager)
