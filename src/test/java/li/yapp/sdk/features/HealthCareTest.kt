package li.yapp.sdk.features

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.health.connect.client.HealthConnectStandIn
import androidx.health.connect.client.records.StepsRecord
import backend.StandInBackend
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The health care tab: today's steps from Health Connect against the backend's goal, the history, the reward. */
@RunWith(RobolectricTestRunner::class)
class HealthCareTest {

    /**
     * Null until openHealth starts it, so tearDown's safe call skips a test that never opened the
     * screen.
     */
    private var backend: StandInBackend? = null
    /**
     * Kept so a test can pause and resume the activity after openHealth.
     */
    private lateinit var controller: ActivityController<YLMainActivity>

    /** The health content's 30 days, oldest first: today 6,234 of the 8,000 goal, the most 10,480. */
    private val steps = File("../stubs/backend/health/steps.txt").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.trim().toLong() }

    @After
    fun tearDown() {
        // Stops the backend that openHealth started for this test.
        backend?.stop()
        // HealthConnectStandIn is a process-wide object, so without this a test's steps and
        // permissions would still be there in the next test.
        HealthConnectStandIn.reset()
    }

    /** Opens the main screen of the health content on [tab] (0: Steps, goal 8,000; 1: Challenge). */
    private fun openHealth(tab: Int = 0): YLMainActivity {
        backend = startBackend(File("../stubs/backend/health"))
        controller = mainController()
        val main = controller.get()
        // The tab is picked by its index among the tab bar's children, before the wait, so the
        // wait covers the chosen tab's load.
        if (tab != 0) main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(tab).performClick()
        // Waiting for "Today" or "Reload" also ends the wait when the load fails, instead of
        // running all 600 rounds.
        pumpUntil { texts(main).contains("Today") || texts(main).contains("Reload") }
        // 4,000 ms is 40 rounds of 100 ms.
        pump(4_000) // the ring's and the count's animation
        return main
    }

    private fun pump(millis: Long) {
        // Only whole 100 ms rounds run, so 1,050 ms gives 10 rounds, which is 1,000 ms.
        repeat((millis / 100).toInt()) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun pumpUntil(done: () -> Boolean) {
        // At most 600 rounds of 50 ms, or 30 s of looper time. It returns quietly if done never
        // holds, so callers assert afterwards.
        repeat(600) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // Real time passes between rounds for work off the main thread.
            Thread.sleep(25)
        }
    }

    /** The semantics nodes of the shown Compose views (a hidden tab's are left out). */
    private fun nodes(main: YLMainActivity): List<SemanticsNode> {
        // Depth first: a node comes before all its descendants.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // The unmerged tree keeps each text on its own node instead of merging it into its
        // clickable parent.
        return views(main.window.decorView).filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The Compose texts, then the shown TextViews' (the graph's left labels). */
    private fun texts(main: YLMainActivity): List<String> =
        nodes(main).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
            views(main.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Clicks the innermost clickable node that holds [text]. */
    private fun click(main: YLMainActivity, text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Descendants come after their ancestors, so the last match has no matching node below it.
        // If no clickable node holds the text, last throws.
        nodes(main).last { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the click's effect a second of looper time.
        pump(1_000)
    }

    /**
     * With daysAgo 0 this is today, in the default zone that putDailySteps also uses. For example,
     * day(6, "M/d") is the oldest label of the week.
     */
    private fun day(daysAgo: Long, pattern: String) = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern(pattern))

    @Test
    fun showsTodaysStepsAgainstTheGoalAndSwitchesBetweenWeekAndMonth() {
        // The 30 counts end with today, so one record lies on each day back to 29 days ago.
        HealthConnectStandIn.putDailySteps(steps)
        val main = openHealth()
        val shown = texts(main)
        // On failure the message lists every text that was shown.
        assertTrue(shown.toString(), shown.containsAll(listOf("Today", "6,234", "steps", "8,000 steps a day", "Week", "Month")))
        assertFalse(shown.contains("Goal reached!"))
        // The week: its range, a label under each of its 7 bars, and the axis up to 12,000.
        assertTrue(shown.contains("${day(6, "yyyy/MM/dd")}〜${day(0, "yyyy/MM/dd")}"))
        assertTrue(shown.containsAll((0L..6L).map { day(it, "M/d") }))
        // Seven days ago is outside the week, so it has no label.
        assertFalse(shown.contains(day(7, "M/d")))
        assertTrue(shown.containsAll(listOf("12,000", "9,000", "0")))

        click(main, "Month")
        val month = texts(main)
        assertTrue(month.contains("${day(29, "yyyy/MM/dd")}〜${day(0, "yyyy/MM/dd")}"))
        assertFalse("a month's bars have no labels", month.contains(day(0, "M/d")))

        click(main, "Week")
        assertTrue(texts(main).contains("${day(6, "yyyy/MM/dd")}〜${day(0, "yyyy/MM/dd")}"))
        // What the screen showed is logged: the screen, and its steps by day.
        val events = FirebaseAnalytics.getInstance(main).loggedEvents
        // Takes the last logged event, so the value is from the switch back to the week.
        val data = events.last { it.first == "healthcare_data" }.second.getString("healthcare_data")!!
        // The pairs run oldest first, from 29 days ago.
        assertTrue(data, data.startsWith("Steps:1,8000,${day(29, "yyyy-MM-dd")}:${steps.first()},"))
        assertTrue(data, data.endsWith("${day(0, "yyyy-MM-dd")}:6234"))
    }

    @Test
    fun stepsAtTheGoalShowItReachedAndTheCountStopsAt99999() {
        // Yesterday has 8,000 and today 150,000. The other 28 days have no record.
        HealthConnectStandIn.putDailySteps(listOf(8_000L, 150_000L))
        val shown = texts(openHealth())
        assertTrue(shown.toString(), shown.containsAll(listOf("99,999", "Goal reached!")))
        // Days without records count 0; the 30-day axis holds the capped day.
        assertTrue(shown.containsAll(listOf("100,000", "0")))
    }

    /**
     * The taller screen fits the graph, and native graphics mode draws real pixels into the
     * bitmap.
     */
    @Test
    @Config(qualifiers = "h900dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachDaysBarIsDrawnAsHighAsItsSteps() {
        HealthConnectStandIn.putDailySteps(steps)
        val main = openHealth()
        // The whole window is drawn into a bitmap that is as big as the decor view.
        val frame = main.window.decorView.let { view ->
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        // Yesterday's bar (10,480 steps of the axis's 12,000) stands over its label, wider than a line.
        val label = nodes(main).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == day(1, "M/d") } }.boundsInWindow
        // Samples 3 px right of the label's centre and 20 px above its top. Any colour other than
        // white there means a bar was drawn.
        assertNotEquals(Color.WHITE, frame.getPixel(label.center.x.toInt() + 3, label.top.toInt() - 20))
    }

    @Test
    fun moreRecordsThanHealthConnectAnswersInOnePageAreAllCounted() {
        // 48 records of 10 steps on each of the 30 days: 1,440 records, more than a page of 1,000.
        HealthConnectStandIn.putDailySteps(steps)
        // Each day becomes 48 one-second records of 10 steps, 480 a day. Sorted oldest first,
        // today's records are numbers 1,392 to 1,439, past the first 1,000.
        HealthConnectStandIn.steps = HealthConnectStandIn.steps.flatMap { day ->
            List(48) { StepsRecord(day.startTime.plusSeconds(it.toLong()), day.startTime.plusSeconds(it + 1L), 10) }
        }
        val shown = texts(openHealth())
        // 480 is only shown if today's records, which lie on a later page, were read.
        assertTrue(shown.toString(), "480" in shown)
    }

    @Test
    fun theRewardButtonFollowsTheBackendAndOpensTheRewardsLink() {
        HealthConnectStandIn.putDailySteps(steps)
        val main = openHealth()
        assertTrue(texts(main).containsAll(listOf("Walking reward", "Reach your goal to get a coupon.", "Get your coupon")))
        click(main, "Get your coupon")
        // The coupon fragment sits in a child fragment manager of a top-level fragment, so both
        // levels are searched.
        pumpUntil { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is YLCouponFragment } }
        // pumpUntil does not fail on its own, so the result is asserted here.
        assertTrue(main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is YLCouponFragment })
        val reward = FirebaseAnalytics.getInstance(main).loggedEvents.last { it.first == "event" }.second
        assertEquals("reward", reward.getString("event_action"))
        assertEquals("Steps:1", reward.getString("event_label"))
    }

    @Test
    fun aRewardTheBackendHasDisabledShowsNoButton() {
        HealthConnectStandIn.putDailySteps(steps)
        // Tab 1 is the Challenge tab.
        val shown = texts(openHealth(tab = 1))
        assertTrue(shown.toString(), shown.containsAll(listOf("Challenge reward", "12,000 steps a day")))
        assertFalse(shown.contains("Get your coupon"))
    }

    @Test
    fun withoutPermissionOrRecordsOrHealthConnectTheScreenIsEmpty() {
        HealthConnectStandIn.putDailySteps(steps, granted = false)
        val main = openHealth()
        // Each round checks the screen and then sets the next state: granted with no records, then
        // Health Connect unavailable. The last step changes nothing.
        for (next in listOf<() -> Unit>({ HealthConnectStandIn.putDailySteps(emptyList()) }, { HealthConnectStandIn.reset() }, {})) {
            // No step above 0: today's count is 0 and the axis is the lowest, up to 4,000.
            val shown = texts(main)
            assertTrue(shown.toString(), shown.containsAll(listOf("Today", "0", "8,000 steps a day", "4,000")))
            assertFalse(shown.contains("6,234"))
            next()
            // Back in the foreground, the screen loads again.
            controller.pause().resume()
            pump(4_000)
        }
    }

    @Test
    fun aLayoutThatFailsToLoadShowsTheErrorAndReloads() {
        HealthConnectStandIn.putDailySteps(steps)
        val main = openHealth()
        YLRouter.redirectToFakeEntry(main, "http://localhost:8080/healthcare/9", "application/vnd.app.healthcare+json")
        pumpUntil { texts(main).contains("Could not load the data.") }
        assertTrue(texts(main).contains("Reload"))
        click(main, "Reload")
        // Two requests: the failed load and the one that Reload starts.
        pumpUntil { backend!!.requests().count { it.path == "/healthcare/9" } == 2 }
        assertEquals(2, backend!!.requests().count { it.path == "/healthcare/9" })
    }
}
