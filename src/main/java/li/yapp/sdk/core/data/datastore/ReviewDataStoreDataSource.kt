/*
 * Stores and reads the app-review settings (dialog type, review triggers, the trigger of the
 * prompt being shown, and the test-mode dialog flag) in one Preferences DataStore named "review".
 * Each reader takes the first value of the data flow after passing it through catchIOException,
 * maps it to a domain value, and falls back to a default when a key is missing. Each writer
 * changes keys in a single edit transaction. Triggers are written by updateTriggerType and read
 * back through parseTrigger, which uses the same keys and treats 0 as an unset time.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import java.util.Date

/**
 * アプリレビューに関する設定をDataStoreで保存する
 *
 */
class ReviewDataStoreDataSource(private val context: Context) {

    /**
     * Every key belongs to the one "review" store. Coupon and Active each keep their fields under
     * keys of their own, so at most one trigger of each type can be stored.
     */
    companion object {
        private val dialogTypeKey = stringPreferencesKey("dialog_type")
        private val triggerTypeKey = stringPreferencesKey("trigger_type")
        private val triggerTypesKey = stringSetPreferencesKey("trigger_types")
        private val triggerCouponHourKey = intPreferencesKey("trigger_coupon_hour")
        private val triggerCouponUsedTimeKey = longPreferencesKey("trigger_coupon_used_time")
        private val triggerActiveDayKey = intPreferencesKey("trigger_active_day")
        private val triggerBeginTimeKey = longPreferencesKey("trigger_begin_time")
        private val triggerLastActiveTimeKey = longPreferencesKey("trigger_last_active_time")
        private val triggerActiveDayCounterKey = intPreferencesKey("trigger_active_day_counter")
        private val requestingReviewTriggerKey = stringPreferencesKey("requesting_review_trigger")
        private val shownTestModeDialogKey = booleanPreferencesKey("shown_test_mode_dialog")
    }

    /**
     * Every reader and writer in this class reaches the store through this property on the held
     * context.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "review")

    /**
     * Maps the stored name to ReviewDialogType through ReviewDialogType.from, including when the
     * key is absent.
     */
    suspend fun dialogType(): ReviewDialogType {
        return context.dataStore.data.catchIOException()
            .map { ReviewDialogType.from(it[dialogTypeKey]) }
            .first()
    }

    suspend fun updateDialogType(type: ReviewDialogType) {
        context.dataStore.edit { it[dialogTypeKey] = type.name }
    }

    /**
     * Reading may also write: the private overload migrates a trigger saved in the old
     * single-value format.
     */
    suspend fun triggers(): List<ReviewTrigger> {
        return context.dataStore.data.catchIOException()
            .map { triggers(it) }
            .first()
    }

    /**
     * 旧形式の単一TRIGGERしか保存されていない場合は、新形式で保存し直す
     */
    private suspend fun triggers(prefs: Preferences): List<ReviewTrigger> {
        // The new set format takes priority. Each name is parsed on its own, so a name that cannot
        // be parsed becomes ReviewTrigger.Nothing instead of being dropped.
        var types = prefs[triggerTypesKey]?.let { set ->
            set.map { name -> parseTrigger(prefs, name) }

        }
        // Used only when the set is absent. After the legacy name is uppercased, it is rewritten
        // as a one-element set, so later reads take the set branch. The legacy key itself is left
        // in place.
        if (types == null) {
            types = prefs[triggerTypeKey]?.let { name ->
                listOf(parseTrigger(prefs, name.uppercase())).also { list ->
                    updateTriggerType(list)
                }
            }
        }

        // Gives an empty list when neither key is present.
        return types ?: emptyList()
    }

    suspend fun updateTriggerType(list: List<ReviewTrigger>) {
        context.dataStore.edit {
            // The names are stored as a set, so two triggers of the same type collapse into one
            // name.
            val types = list.map { trigger -> trigger.type.name }
            it[triggerTypesKey] = types.toSet()
            for (trigger in list) {
                // Types other than Coupon and Active add only their name to the set and write no
                // fields.
                when (trigger) {
                    is ReviewTrigger.Coupon -> {
                        it[triggerCouponHourKey] = trigger.hours
                        // A null time is saved as 0, and parseTrigger reads 0 back as null. For
                        // example, usedTime = null is stored as 0 and read back as null.
                        it[triggerCouponUsedTimeKey] = trigger.usedTime?.time ?: 0
                    }

                    is ReviewTrigger.Active -> {
                        it[triggerActiveDayKey] = trigger.days
                        it[triggerBeginTimeKey] = trigger.beginTime?.time ?: 0
                        it[triggerLastActiveTimeKey] = trigger.lastActiveTime?.time ?: 0
                        it[triggerActiveDayCounterKey] = trigger.dayCounter
                    }

                    else -> {}
                }
            }
        }
    }

    private fun parseTrigger(prefs: Preferences, type: String): ReviewTrigger {
        return when (type) {
            "COUPON" -> {
                // Without a stored hour count the coupon trigger cannot be rebuilt, so Nothing is
                // returned.
                val hours = prefs[triggerCouponHourKey] ?: return ReviewTrigger.Nothing
                val time = prefs[triggerCouponUsedTimeKey]
                // Both a missing value and 0 mean "not set yet". Any other epoch millisecond value
                // becomes a Date.
                val usedTime = if (time != null && time != 0L) {
                    Date(time)
                } else {
                    null
                }
                ReviewTrigger.Coupon(
                    hours = hours,
                    usedTime = usedTime,
                )
            }

            "ACTIVE" -> {
                val day = prefs[triggerActiveDayKey] ?: return ReviewTrigger.Nothing
                val begin = prefs[triggerBeginTimeKey]
                val beginTime = if (begin != null && begin != 0L) {
                    Date(begin)
                } else {
                    null
                }
                val last = prefs[triggerLastActiveTimeKey]
                val lastActiveTime = if (last != null && last != 0L) {
                    Date(last)
                } else {
                    null
                }
                // A missing counter starts at 0. Only a missing day count turns this trigger into
                // Nothing.
                val counter = prefs[triggerActiveDayCounterKey] ?: 0
                ReviewTrigger.Active(
                    days = day,
                    beginTime = beginTime,
                    lastActiveTime = lastActiveTime,
                    dayCounter = counter,
                )
            }

            else -> return ReviewTrigger.Nothing
        }
    }

    /**
     * プロンプトを表示している際のTRIGGER
     */
    suspend fun requestingReviewTriggerType(): ReviewTrigger.Type {
        return context.dataStore.data.catchIOException()
            .map {
                // valueOf throws on a name that matches no constant. The exception is caught here,
                // so execution falls through to NOTHING below.
                try {
                    it[requestingReviewTriggerKey]?.let { value ->
                        return@map ReviewTrigger.Type.valueOf(value) ?: ReviewTrigger.Type.NOTHING
                    }
                } catch (e: Exception) {
                    // ignore
                }
                // Reached when the key is absent or the stored name is not a valid constant.
                return@map ReviewTrigger.Type.NOTHING
            }
            .first()
    }

    suspend fun updateRequestingReviewTrigger(type: ReviewTrigger.Type) {
        context.dataStore.edit { it[requestingReviewTriggerKey] = type.name }
    }

    /**
     * 開発環境のダイアログを表示済みかどうか
     */
    suspend fun shownTestModeDialog(): Boolean {
        // Defaults to false until updateShownTestModeDialog stores a value.
        return context.dataStore.data.catchIOException()
            .map { it[shownTestModeDialogKey] ?: false }
            .first()
    }


    /**
     * 開発環境のダイアログを表示済みかどうか
     */
    suspend fun updateShownTestModeDialog(shown: Boolean) {
        context.dataStore.edit { it[shownTestModeDialogKey] = shown }
    }


    /**
     * 設定を全て削除する
     */
    suspend fun deleteReviewSetting() {
        // Clears every key in the "review" store, including the legacy trigger and the test-mode
        // flag. Reads then return their defaults.
        context.dataStore.edit {
            // すべて破棄する
            it.clear()
        }
    }

}
