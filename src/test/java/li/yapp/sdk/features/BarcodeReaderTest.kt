/*
 * Drives the barcode reader and AR tabs of the main screen under Robolectric, with a backend
 * started from the barcode stubs before each test and stopped after it. Each test builds a
 * YLMainActivity and taps a tab. It then starts by hand the activity the tab asked for, and moves
 * the main looper's clock until the reader finishes or its screen shows the expected text. The
 * camera frame and the AR support are chosen through the system properties start.camera and
 * start.arcore, which must be set before the tab is opened and are cleared after each test.
 * Compose screens are checked through their semantics trees, and classic views and dialogs through
 * their view ids.
 */
package li.yapp.sdk.features

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import backend.StandInBackend
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.start.ShadowPlayServices
import li.yapp.start.StartDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The barcode reader (a tab of the `barcode` content) with frames of the stand-in camera, its
 * history, and the AR screen (the AR tab) on the stand-in ARCore.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPlayServices::class])
class BarcodeReaderTest {

    /**
     * Assigned in start before every test and stopped in stop; it is lateinit, so it must not be
     * read before start runs.
     */
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        // Started first, so it is already running when the providers are created and the tab bar
        // settings are loaded.
        backend = startBackend(File("../stubs/backend/barcode"))
        StartDevice.createProviders(application)
        // runBlocking waits for the load to finish, so the settings are in place before any test
        // builds an activity.
        runBlocking { application.component.tabBarSettingsRepositoryProvider.get().load() }
    }

    @After
    fun stop() {
        backend.stop()
        // Clearing both properties keeps one test's camera frame or unsupported AR from reaching
        // the next test, since each is set only in the tests that need it.
        System.clearProperty("start.camera")
        System.clearProperty("start.arcore")
    }

    /** Runs the main looper, its clock with it (the camera's frames come every 200 ms), until [done]. */
    private fun pumpUntil(done: () -> Boolean) {
        // At most 200 rounds of 50 ms, so the clock moves by up to 10 s; the loop simply returns
        // if done never holds, which is why callers assert the condition again afterwards.
        repeat(200) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The real sleep gives work outside the main looper time to progress between rounds.
            Thread.sleep(10)
        }
    }

    /** Taps the tab [index] of [main] and starts the activity that it asks for. */
    private fun openTab(main: YLMainActivity, index: Int): Activity {
        // The click must start an activity; nextStartedActivity takes that intent off the queue of
        // started activities, and the activity class is rebuilt from its component name.
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(index).performClick()
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs the activity through create, start and resume, and the idle afterwards runs
        // what it posted to the main looper.
        return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(getMainLooper()).idle() }
    }

    /** Reads what the camera of the next reader shows ([frame] in stubs/camera) until it closes; its result goes back to [main]. */
    private fun scan(main: YLMainActivity, frame: String) {
        // Set before openTab, so the reader opened next already picks up this frame.
        System.setProperty("start.camera", frame)
        val reader = openTab(main, 2)
        // The reader finishes once it has read a code; the assert fails the test if that did not
        // happen within pumpUntil's 10 s.
        pumpUntil { reader.isFinishing }
        assertTrue(reader.isFinishing)
        // The reader's own intent matches the request main made, so main receives the reader's
        // result code and data as its activity result.
        shadowOf(main).receiveResult(reader.intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Walks the whole view tree: a Compose root adds its semantics root, and a view group adds the
     * roots found in all its children, so every Compose screen in the window is covered.
     */
    private fun semanticsRoots(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) listOf(view.semanticsOwner.rootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { semanticsRoots(view.getChildAt(it)) } else emptyList())

    /**
     * Depth-first: a node's own texts come before its children's, and a node without the Text
     * property adds an empty list.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun composeTexts(activity: Activity): List<String> = semanticsRoots(activity.window.decorView).flatMap(::texts)

    /** Clicks the first clickable Compose node of [activity] that shows [text]. */
    private fun tap(activity: Activity, text: String) {
        // A clickable node whose subtree shows the text is returned before its children are
        // searched, so the outermost such node wins; for a clickable row holding a History label,
        // the row is clicked and not the label's node.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
                ?: node.children.firstNotNullOfOrNull(::find)
        val node = semanticsRoots(activity.window.decorView).firstNotNullOfOrNull(::find)
        assertNotNull("nothing shows $text", node)
        // Invokes the node's click action directly instead of a touch, then idles so that the
        // result of the click is on screen.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Reads the message view of the most recent dialog, so a dialog must have been shown.
     */
    private fun dialogText(): String =
        (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)).text.toString()

    @Test
    fun aReadLinkOpensAndTheHistoryKeepsItAfterARestart() {
        // Granting the camera before the main screen is built keeps the reader from asking for it,
        // so scan only has to wait for the frame.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        scan(main, "qr-link.png")
        // The link opens as a web page fragment nested in one of the main screen's fragments, so
        // the search goes one level into each child fragment manager.
        pumpUntil { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is TabWebViewFragment } }
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TabWebViewFragment>().single()
        // single demands exactly one such page, and the link argument need only contain the read
        // address.
        assertTrue(page.requireArguments().getString("link").orEmpty().contains("http://localhost:8080/pages/news.html"))

        // The app starts again: a new main screen, whose reader shows a frame without a code.
        main.finish()
        // A fresh main screen shows that the history outlives the activity that read the code.
        val again = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        // A frame without a code keeps this reader open while its history is checked.
        System.setProperty("start.camera", "none")
        val reader = openTab(again, 2)
        tap(reader, "History")
        pumpUntil { "http://localhost:8080/pages/news.html" in composeTexts(reader) }
        assertTrue("http://localhost:8080/pages/news.html" in composeTexts(reader))

        // After Delete, the empty-history text appears and the address is gone.
        tap(reader, "Delete")
        pumpUntil { "No codes read yet." in composeTexts(reader) }
        assertFalse("http://localhost:8080/pages/news.html" in composeTexts(reader))
    }

    @Test
    fun aFrameWithoutACodeKeepsScanning() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        System.setProperty("start.camera", "none")
        val reader = openTab(main, 2)
        // Twenty steps of 100 ms move the clock by 2 s, about ten frames at 200 ms each, and none
        // of them finishes the reader.
        repeat(20) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFalse(reader.isFinishing)
        assertTrue("Point the camera at a code." in composeTexts(reader))
    }

    @Test
    fun aCodeThatIsNoLinkShowsInvalidCode() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        // A code that is read but is not a link still closes the reader, and main then shows the
        // invalid code toast.
        scan(main, "qr-text.png")
        assertEquals(main.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedCameraShowsItsMessage() {
        // No camera permission is granted here, so the reader asks for it and the request is
        // answered by hand with a refusal.
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        val reader = openTab(main, 2)
        val request = shadowOf(reader).lastRequestedPermission
        reader.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(getMainLooper()).idle()
        assertEquals(reader.getString(R.string.not_found_storage_permission_codereader), dialogText())
    }

    @Test
    fun theArScreenReachesItsSessionAndAnUnsupportedDeviceSaysSo() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        // The AR tab is the fourth, and its activity hosts the AR fragment, hence the cast to
        // FragmentActivity.
        val ar = openTab(main, 3) as androidx.fragment.app.FragmentActivity
        val fragment = ar.supportFragmentManager.fragments.filterIsInstance<YLARCoreAugmentedImageFragment>().single()
        // With the default AR setting the fragment has a session and shows its fit-to-scan guide.
        assertNotNull(fragment.arSession)
        assertTrue(fragment.requireView().findViewById<View>(R.id.fit_to_scan).isShown)
        // The AR screen hides the status bar.
        assertFalse(ViewCompat.getRootWindowInsets(ar.window.decorView)!!.isVisible(WindowInsetsCompat.Type.statusBars()))

        // The same main screen opens the AR tab a second time, now with AR reported as
        // unsupported.
        System.setProperty("start.arcore", "unsupported")
        val unsupported = openTab(main, 3) as androidx.fragment.app.FragmentActivity
        val failed = unsupported.supportFragmentManager.fragments.filterIsInstance<YLARCoreAugmentedImageFragment>().single()
        // The idle lets the failed session setup finish before the session and the dialog are
        // checked.
        shadowOf(getMainLooper()).idle()
        assertEquals(null, failed.arSession)
        assertEquals(unsupported.getString(R.string.arcore_message_not_support_ar), dialogText())
    }
}
