/*
 * Keeps the review triggers in ReviewRepository and moves them through a cycle. refreshSettings
 * loads them, countActiveDay and countCouponUse advance them, and dueTrigger reports the first one
 * that reached its threshold. startRequest then records and resets that trigger, and sendReview
 * reports the stars with it. Every change reads the stored triggers, maps them and writes the
 * whole list back. All times come from dateTime, so another clock controls every decision.
 */
package li.yapp.sdk.core.domain.usecase

import java.time.Instant
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.domain.entity.DateTime
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/**
 * Decides when the app asks the user for a review: a trigger's count is kept on the device, and a
 * request starts the count again.
 */
class ReviewUseCase(
    private val repository: ReviewRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val dateTime: DateTime,
    private val dataHubProxy: YappliDataHubProxy,
) {
    private companion object {
        /**
         * The L makes this a Long, so hours * HOUR_MILLIS in dueTrigger is computed as a Long and
         * does not overflow Int.
         */
        const val HOUR_MILLIS = 60 * 60 * 1000L
    }

    /**
     * Takes the backend's settings. A trigger that the backend still sets keeps its count; a new one
     * starts now. A failed request throws and leaves the stored settings.
     */
    suspend fun refreshSettings() {
        val json = repository.fetchSettings()
        val stored = repository.triggers()
        val now = dateTime.now()
        // The dialog type is written before the triggers. An unknown type name stores NONE, and
        // then dueTrigger answers NOTHING whatever the triggers are.
        repository.updateDialogType(ReviewDialogType.from(json.dialogType))
        // Only the backend's list decides which triggers stay, so a stored trigger whose type is
        // no longer sent is dropped. Type names match in any case after uppercase(), such as
        // "active", and unknown types are skipped.
        repository.updateTriggers(json.triggers.mapNotNull { trigger ->
            when (trigger.type.uppercase()) {
                // An existing Active keeps beginTime, lastActiveTime and dayCounter and takes only
                // the new days. For example, a stored counter of 3 with days lowered from 7 to 3
                // makes it due at once.
                ReviewTrigger.Type.ACTIVE.name -> stored.filterIsInstance<ReviewTrigger.Active>().firstOrNull()
                    ?.copy(days = trigger.days) ?: ReviewTrigger.Active(trigger.days, now, null, 0)
                // A new Coupon has no usedTime, so it cannot be due until countCouponUse sets one.
                // An existing Coupon keeps its usedTime and takes the new hours.
                ReviewTrigger.Type.COUPON.name -> stored.filterIsInstance<ReviewTrigger.Coupon>().firstOrNull()
                    ?.copy(hours = trigger.hours) ?: ReviewTrigger.Coupon(trigger.hours, null)
                else -> null
            }
        })
    }

    /** Counts today as an active day; a day counts once. */
    suspend fun countActiveDay() {
        val now = dateTime.now()
        repository.updateTriggers(repository.triggers().map {
            // Compares calendar dates in the device's time zone, not 24-hour spans. 23:50 and
            // 00:10 the next day count as two days, while 00:10 and 23:50 on the same day count
            // once.
            if (it is ReviewTrigger.Active && (it.lastActiveTime == null || !sameDay(it.lastActiveTime, now))) {
                it.copy(lastActiveTime = now, dayCounter = it.dayCounter + 1)
            } else {
                it
            }
        })
    }

    /** Counts a coupon's use: the COUPON trigger's hours run from now. */
    suspend fun countCouponUse() {
        val now = dateTime.now()
        // Each use moves usedTime to now, so the hours always run from the latest use and an
        // earlier waiting period starts over.
        repository.updateTriggers(repository.triggers().map { if (it is ReviewTrigger.Coupon) it.copy(usedTime = now) else it })
    }

    /** The trigger whose time to ask has come; NOTHING when none has, or the request is off. */
    suspend fun dueTrigger(): ReviewTrigger.Type {
        // With the dialog off, no trigger is reported even when one has reached its threshold.
        if (repository.dialogType() == ReviewDialogType.NONE) return ReviewTrigger.Type.NOTHING
        val now = dateTime.now().time
        // Triggers are checked in stored order, which follows the backend's list, and the first
        // one that is due wins.
        return repository.triggers().firstOrNull {
            // For example, a Coupon with hours 24 used at 10:00 is due from 10:00 the next day,
            // when the elapsed 86,400,000 ms equals 24 * HOUR_MILLIS. An Active with days 3 is due
            // once dayCounter reaches 3.
            when (it) {
                is ReviewTrigger.Active -> it.dayCounter >= it.days
                is ReviewTrigger.Coupon -> it.usedTime != null && now - it.usedTime.time >= it.hours * HOUR_MILLIS
                else -> false
            }
        }?.type ?: ReviewTrigger.Type.NOTHING
    }

    /** Starts the request that [type] triggered: that trigger counts again from now. */
    suspend fun startRequest(type: ReviewTrigger.Type) {
        val now = dateTime.now()
        // The type is stored so that sendReview can later report which trigger led to this
        // request.
        repository.updateRequestingTrigger(type)
        repository.updateTriggers(repository.triggers().map {
            when {
                // Only triggers of the given type are reset: an Active counts from zero again as
                // of now, and a Coupon waits for a new use. NOTHING matches no trigger, so passing
                // it only stores the type.
                it.type != type -> it
                it is ReviewTrigger.Active -> it.copy(beginTime = now, dayCounter = 0)
                it is ReviewTrigger.Coupon -> it.copy(usedTime = null)
                else -> it
            }
        })
    }

    /** Sends the stars given for the current request; false when the backend did not take them. */
    suspend fun sendReview(stars: Int): Boolean = repository.sendReview(stars, repository.requestingTrigger())

    private fun sameDay(a: Date, b: Date): Boolean {
        val zone = ZoneId.systemDefault()
        // systemDefault is read on each call, so a change of the device's time zone changes which
        // instants fall on the same day.
        return Instant.ofEpochMilli(a.time).atZone(zone).toLocalDate() == Instant.ofEpochMilli(b.time).atZone(zone).toLocalDate()
    }
}
