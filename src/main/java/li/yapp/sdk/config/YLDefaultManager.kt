package li.yapp.sdk.config

import android.content.Context

/**
 * App-wide settings kept in shared preferences.
 */
class YLDefaultManager(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Records when the notification id of the given type was last read.
     */
    fun setLastNotificationTime(type: String, id: String, time: Long) {
        preferences.edit().putLong(lastNotificationTimeKey(type, id), time).apply()
    }

    /**
     * 0 when no read time was ever recorded for the id.
     */
    fun getLastNotificationTime(type: String, id: String): Long =
        preferences.getLong(lastNotificationTimeKey(type, id), 0L)

    private fun lastNotificationTimeKey(type: String, id: String) = "last_notification_time_${type}_$id"

    companion object {
        private const val PREFERENCES_NAME = "yl_default_manager"
    }
}
