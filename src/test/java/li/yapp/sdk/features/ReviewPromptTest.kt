/*
 * Tests the review request two ways. Through the app, the first start shows
 * YappliReviewDialogFragment, sends the chosen stars, and a second start the same day shows
 * nothing. Through ReviewUseCase built by hand over the app's review data store, with a clock the
 * test sets, the test checks how ACTIVE days are counted. Each start refreshes the settings from
 * the backend and counts the day before asking which trigger is due.
 */
package li.yapp.sdk.features

import android.os.Looper.getMainLooper
import backend.StandInBackend
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.data.api.ReviewRemoteDataSource
import li.yapp.sdk.core.domain.entity.DateTime
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment
import li.yapp.sdk.model.api.YLService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The review request: when its triggers ask for it, the dialog, and the stars sent. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    /**
     * Set at the start of each test, each from its own settings directory.
     */
    private lateinit var backend: StandInBackend

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theDialogAsksOnceADayAndSendsTheStars() {
        backend = startBackend(File("../stubs/backend/review"))
        val main = startMain()
        var dialog: YappliReviewDialogFragment? = null
        // Keeps the fragment once it is found, so the binding can be used after the wait.
        pumpUntil { (main.supportFragmentManager.findFragmentByTag(YappliReviewDialogFragment.TAG) as? YappliReviewDialogFragment)?.also { dialog = it } != null }
        val binding = dialog!!.binding!!
        // Index 3 is the fourth star, which is why the form sends "4".
        binding.stars[3].performClick()
        pumpUntil { binding.send.isEnabled }
        binding.send.performClick()
        pumpUntil { binding.isSent }
        assertEquals(mapOf("stars" to "4", "trigger" to "ACTIVE"), backend.requests().last { it.method == "POST" && it.path == "/review" }.form)
        binding.close.performClick()
        pumpUntil { main.supportFragmentManager.findFragmentByTag(YappliReviewDialogFragment.TAG) == null }
        assertNull(main.supportFragmentManager.findFragmentByTag(YappliReviewDialogFragment.TAG))

        // The same day, the next start asks nothing.
        val again = startMain()
        // Each start makes one GET to /review, so two means the second start has fetched its
        // settings.
        pumpUntil { backend.requests().count { it.path == "/review" && it.method == "GET" } == 2 }
        // Extra idle rounds give the dialog a chance to appear, so its absence is not just a
        // matter of timing.
        repeat(20) { shadowOf(getMainLooper()).idle(); Thread.sleep(25) }
        assertNull(again.supportFragmentManager.findFragmentByTag(YappliReviewDialogFragment.TAG))
    }

    @Test
    fun activeDaysCountOnceADayAcrossStartsAndARequestStartsThemAgain() {
        // A temporary file is deleted and recreated as a directory, which gives a unique directory
        // for the settings.
        val settings = File.createTempFile("review", "").apply { delete(); mkdirs() }
        val json = File(settings, "review.json")
        json.writeText("""{"dialog_type": "IN_APP_REVIEW", "triggers": [{"type": "ACTIVE", "days": 2}]}""")
        backend = startBackend(settings)
        // A fixed clock that the DateTime below captures by reference, so each reassignment moves
        // every later start.
        var now = Date(1_760_000_000_000)
        // A new use case a start, over the one data store, with a clock of the test's.
        fun start() = ReviewUseCase(
            ReviewRepository(
                application.component.reviewDataStoreProvider.get(),
                ReviewRemoteDataSource(application.component.serviceProvider.get() as YLService),
            ),
            application.component.defaultDispatcherProvider.get(),
            object : DateTime { override fun now() = now },
            application.component.dataHubProxyProvider.get(),
        ).also { runBlocking { it.refreshSettings(); it.countActiveDay() } }

        runBlocking {
            // The first day counts one active day, below the two needed.
            assertEquals(ReviewTrigger.Type.NOTHING, start().dueTrigger())
            now = Date(now.time + 60_000)
            // One minute later is still the same day, so the count stays at one.
            assertEquals(ReviewTrigger.Type.NOTHING, start().dueTrigger())
            now = Date(now.time + 24 * 60 * 60_000L)
            val nextDay = start()
            // After a day, the second active day makes ACTIVE due; startRequest then resets it, so
            // nothing is due.
            assertEquals(ReviewTrigger.Type.ACTIVE, nextDay.dueTrigger())
            nextDay.startRequest(ReviewTrigger.Type.ACTIVE)
            assertEquals(ReviewTrigger.Type.NOTHING, nextDay.dueTrigger())

            // Turned off by the backend, a due trigger asks nothing.
            now = Date(now.time + 24 * 60 * 60_000L)
            // Counts the first day after the reset.
            start()
            now = Date(now.time + 24 * 60 * 60_000L)
            // Rewritten before the start, so that start's refresh sees the dialog turned off just
            // as two active days have been reached.
            json.writeText("""{"dialog_type": "NONE", "triggers": [{"type": "ACTIVE", "days": 2}]}""")
            assertEquals(ReviewTrigger.Type.NOTHING, start().dueTrigger())
        }
    }
}
