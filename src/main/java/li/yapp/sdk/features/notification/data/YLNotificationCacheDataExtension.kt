/*
 * Keeps the notification history in a private shared preferences file, with one JSON string per
 * entry id. Reads go through getEntryMap, which parses each value back with a shared Gson. Writes
 * and removals batch their edits into a single apply, which saves asynchronously. The object at
 * the end exposes the full map outside these top-level functions.
 */
package li.yapp.sdk.features.notification.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

/**
 * Notifications received on this device are kept in their own shared preferences file, one entry
 * per key: the key is the entry id and the value the entry as JSON.
 */
private const val NOTIFICATION_HISTORY_PREFERENCES = "yl_notification_history"

private val gson = Gson()

/**
 * Using applicationContext ties the preferences to the app, whatever context the caller passes.
 */
private fun Context.notificationHistoryPreferences() =
    applicationContext.getSharedPreferences(NOTIFICATION_HISTORY_PREFERENCES, Context.MODE_PRIVATE)

/**
 * The stored entries keyed by id. A value that no longer parses as an entry is left out.
 */
internal fun getEntryMap(context: Context): Map<String, YLNotificationJSON.Entry> {
    val entries = mutableMapOf<String, YLNotificationJSON.Entry>()
    for ((id, value) in context.notificationHistoryPreferences().all) {
        // Values of any other type stored in the file are skipped.
        val json = value as? String ?: continue
        // Gson returns null for an empty string, so that case is skipped as well as JSON that
        // fails to parse.
        val entry = try {
            gson.fromJson(json, YLNotificationJSON.Entry::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: continue
        entries[id] = entry
    }
    return entries
}

/**
 * Stores the entries, each under its id, replacing what was stored under that id.
 */
internal fun saveLocalNotificationHistory(context: Context, entries: List<YLNotificationJSON.Entry>) {
    context.notificationHistoryPreferences().edit().apply {
        // Entries with an empty id are not stored. The others overwrite whatever JSON was kept
        // under the same key.
        entries.filter { it.id.isNotEmpty() }.forEach { putString(it.id, gson.toJson(it)) }
    }.apply()
}

/**
 * Removes the entries with the given ids; ids that are not stored are ignored.
 */
internal fun removeLocalNotificationHistory(context: Context, ids: Set<String>) {
    // An empty set returns before any editor is opened.
    if (ids.isEmpty()) return
    context.notificationHistoryPreferences().edit().apply {
        ids.forEach { remove(it) }
    }.apply()
}

/**
 * Removes the stored entries that have the ids of the given entries.
 */
@JvmName("removeLocalNotificationHistoryEntries")
internal fun removeLocalNotificationHistory(context: Context, entries: Set<YLNotificationJSON.Entry>) {
    // Only the ids are used, so two entries with the same id collapse into one removal.
    removeLocalNotificationHistory(context, entries.mapTo(mutableSetOf()) { it.id })
}

object YLNotificationCacheDataExtension {
    /**
     * Every stored notification, expired ones included, keyed by id.
     */
    internal fun getAllLocalNotificationHistory(context: Context): Map<String, YLNotificationJSON.Entry> =
        getEntryMap(context)
}
