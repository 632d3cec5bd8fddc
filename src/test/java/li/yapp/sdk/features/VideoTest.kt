/*
 * Drives the video tab end to end under Robolectric. Each test starts the backend on the video
 * stubs, opens the main screen's fourth tab and taps a row, then builds the activity that the tap
 * started from its intent. The helpers share one pattern: pumpUntil advances the main looper while
 * real time also passes, so background loads and the player can move on, and find searches only
 * views that are shown. openVideos assigns the backend field, so every test must call it before
 * stopBackend runs after the test.
 */
package li.yapp.sdk.features

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import backend.StandInBackend
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.VideoDetailRedirectAction
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.features.video.presentation.view.YoutubeVideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The video tab: the list from the backend, a video played full screen (Media3), a missing file's
 * error, and a YouTube video in the YouTube player. Robolectric has no video decoder: the player
 * keeps the stand-in file's track unplayed and plays by its clock.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTest {

    /**
     * Assigned only by openVideos; because it is lateinit, stopBackend throws if a test never
     * opened the tab.
     */
    private lateinit var backend: StandInBackend

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Polls [done] up to 400 times. Each turn runs 25 ms of looper time and then sleeps 25 ms of
     * real time, so the bound is roughly 400 × 50 ms = 20 s. On timeout it returns quietly, so the
     * caller's own assertion is what fails.
     */
    private fun pumpUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** The shown views under [view], [view] first. */
    private fun shown(view: View): Sequence<View> = if (!view.isShown) emptySequence() else
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { shown(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Depth first, so the first match in layout order wins. A view under a hidden ancestor is
     * never visited, because shown stops at any view that is not shown.
     */
    private inline fun <reified T : View> find(view: View, test: (T) -> Boolean = { true }): T? =
        shown(view).filterIsInstance<T>().firstOrNull(test)

    /** Opens the video tab (the fourth) of the main screen, with the video content's tabs. */
    private fun openVideos(): YLMainActivity {
        // The path is relative to the working directory, so the test run must start one level
        // below the stubs directory.
        backend = startBackend(File("../stubs/backend/video"))
        val main = startMain()
        // Child 3 is the fourth tab. The pump then waits for a row title that the video stubs
        // hold, which shows that the list has loaded.
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(3).performClick()
        pumpUntil { find<TextView>(main.window.decorView) { it.text == "Harbor walk" } != null }
        return main
    }

    /** Taps the row [title] and returns the activity that it started. */
    private fun play(main: YLMainActivity, title: String): Intent {
        // The !! fails the test at once when no shown text equals [title].
        find<TextView>(main.window.decorView) { it.text == title }!!.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps it in started; a
        // second read would give null.
        pumpUntil { started = shadowOf(main).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun aTappedVideoPlaysFullScreenAndPausesWithTheScreen() {
        val main = openVideos()
        val intent = play(main, "Harbor walk")
        // Robolectric does not start activities from intents, so the test only checks the target
        // class here and builds the player activity itself.
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)

        // setup takes the activity through create, start and resume; the player comes from its
        // shown PlayerView, and the !! fails the test if there is none.
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val player = find<PlayerView>(controller.get().window.decorView)!!.player!!
        pumpUntil { player.isPlaying }
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals(30_000L, player.duration)
        // The request list goes into the failure message, so a wrong path shows what was asked
        // for.
        assertTrue(backend.requests().toString(), backend.requests().any { it.path == "/videos/harbor.mp4" })

        // The screen pauses the video with the activity, and plays it on when it comes back.
        controller.pause()
        // Pausing takes effect without pumping, so it is asserted at once; resuming needs the pump
        // before the player reports playing.
        assertFalse(player.isPlaying)
        controller.resume()
        pumpUntil { player.isPlaying }
        assertTrue(player.isPlaying)
    }

    @Test
    fun aMissingVideoShowsTheLoadingError() {
        val main = openVideos()
        // The intent from play goes straight into the built activity, as in the first test.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, play(main, "Lost clip")).setup().get()
        val error = activity.getString(R.string.atom_message_video_loading_error)
        // The message comes from resources, so the match holds in whatever locale the test runs.
        // pumpUntil does not fail by itself, so the assertion below repeats the search.
        pumpUntil { find<TextView>(activity.window.decorView) { it.text == error } != null }
        assertTrue(find<TextView>(activity.window.decorView) { it.text == error } != null)
    }

    @Test
    fun aYouTubeVideoOpensTheYouTubePlayerWithItsId() {
        val main = openVideos()
        val intent = play(main, "Harbor on YouTube")
        assertEquals(YoutubeVideoPlayerActivity::class.java.name, intent.component?.className)

        // Its web player loads nothing here: the page's script reports the player ready, as it would.
        val activity = Robolectric.buildActivity(YoutubeVideoPlayerActivity::class.java, intent).setup().get()
        val web = find<WebView>(activity.window.decorView)!!
        // The interface is looked up by its registered name, and its methods are called by name
        // through reflection, so this code needs no compile-time reference to its class.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge")
        bridge.javaClass.getMethod("sendYouTubeIFrameAPIReady").invoke(bridge)
        bridge.javaClass.getMethod("sendReady").invoke(bridge)
        // After both ready calls, the player hands the video to the page through a javascript:
        // URL, which the shadow records as the web view's url.
        pumpUntil { web.url?.startsWith("javascript:") == true }
        assertTrue(web.url, web.url!!.startsWith("javascript:loadVideo('M7lc1UVf-VE'"))
    }

    @Test
    fun aVideoThatTheFeedDoesNotHoldShowsNoDataFound() {
        val main = openVideos()
        val launcher = application.component.videoDetailScreenLauncher()
        // run suspends, so it is launched in the activity's lifecycle scope. The assertions below
        // expect it to show the no-data toast and start no activity.
        main.lifecycleScope.launch { VideoDetailRedirectAction(launcher, main, "v9", "http://localhost:8080/video/1").run() }
        pumpUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast())
        // The started-intent queue was emptied by nothing here, so null means that the redirect
        // started nothing.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
