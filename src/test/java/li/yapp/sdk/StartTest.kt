/*
 * Robolectric tests of app start against StandInBackend on port 8080. The first follows the path
 * from YLSplashActivity to YLMainActivity and its tabs; the second covers the splash's toast when
 * nothing listens; the third covers the splash's silent end when POST_activation.status holds 403.
 * The work runs on other threads, so pumpUntil alternates between idling the main looper and short
 * sleeps until a condition holds.
 */
package li.yapp.sdk

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import java.io.File
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The start as a user makes it: splash, activation against the backend, main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Null until startBackend runs, so stopBackend does nothing for the test that starts no
     * backend.
     */
    private var backend: StandInBackend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    /**
     * The default directory is resolved against the working directory's parent.
     */
    private fun startBackend(dataDir: File = File("../stubs/backend/data")) {
        backend = StandInBackend().also { it.start(8080, dataDir) }
    }

    /** Runs the main looper while other threads answer, until [done] holds or time is up. */
    private fun pumpUntil(done: () -> Boolean) {
        // 600 rounds of idling plus a 25 ms sleep give other threads about 15 s. A final idle
        // follows, and a timeout does not fail here; the caller's assertions do.
        repeat(600) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        shadowOf(getMainLooper()).idle()
    }

    private fun startSplash(): ActivityController<YLSplashActivity> =
        Robolectric.buildActivity(YLSplashActivity::class.java).setup()

    @Test
    fun startShowsTheBackendsTabsAndSwitchesTab() {
        startBackend()
        val splash = startSplash()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in next the
        // first time it appears.
        pumpUntil { application.nextStartedActivity?.also { next = it } != null }
        assertEquals(YLMainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.get().isFinishing)

        // The main activity is built with the splash's intent, so it receives whatever the splash
        // put in it.
        val main = Robolectric.buildActivity(YLMainActivity::class.java, next).setup().get()
        val tabBar = main.findViewById<ViewGroup>(R.id.tab_bar)
        val rightButtons = main.findViewById<ViewGroup>(R.id.navigation_bar_right)
        // Waits until the tabs, the right navigation buttons and the first tab's fragment all
        // exist.
        pumpUntil {
            tabBar.childCount > 0 && rightButtons.childCount > 0 &&
                main.supportFragmentManager.findFragmentByTag("tab_0") != null
        }
        // The cast requires every tab to be a TextView, and the expected titles follow the data's
        // order.
        val titles = (0 until tabBar.childCount).map { (tabBar.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Home", "Photos", "About"), titles)
        assertEquals("Home", main.findViewById<TextView>(R.id.navigation_title).text.toString())
        val buttons = rightButtons.getChildAt(0) as ViewGroup
        assertEquals("Info", (buttons.getChildAt(0) as TextView).text.toString())

        // Tapping the second tab adds its fragment as tab_1. The later assertions show the first
        // tab's fragment is hidden, not removed.
        tabBar.getChildAt(1).performClick()
        pumpUntil { main.supportFragmentManager.findFragmentByTag("tab_1") != null }
        val second = main.supportFragmentManager.findFragmentByTag("tab_1") as YLRootFragment
        assertEquals("Photos", second.entry.title)
        assertTrue(second.isVisible)
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab_0")!!.isHidden)
        assertEquals("Photos", main.findViewById<TextView>(R.id.navigation_title).text.toString())
    }

    @Test
    fun withoutBackendTheSplashStaysAndTellsOfTheConnection() {
        // No backend is started, so nothing answers on the port.
        val splash = startSplash()
        pumpUntil { ShadowToast.getLatestToast() != null }
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.boot_connection_error_message),
            ShadowToast.getTextOfLatestToast(),
        )
        // Unlike the refused case, a connection error keeps the splash open.
        assertTrue(!splash.get().isFinishing)
    }

    @Test
    fun refusedActivationFinishesTheSplash() {
        // createTempFile followed by delete and mkdirs turns a unique file name into an empty
        // directory, so the backend finds only the status file written below.
        val data = File.createTempFile("backend", "").apply { delete(); mkdirs() }
        File(data, "POST_activation.status").writeText("403")
        startBackend(data)
        val splash = startSplash()
        pumpUntil { splash.get().isFinishing }
        assertTrue(splash.get().isFinishing)
        // No main activity and no toast: the refusal ends the start silently, unlike the
        // connection error.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(null, ShadowToast.getLatestToast())
    }
}
