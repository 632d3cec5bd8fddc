/*
 * Robolectric tests of the Home tab's atom page. A JDK HttpServer on port 8080 serves JSON from
 * the data directory, a content directory can override files per test, and volatile switches make
 * chosen paths fail. Each test loads the tab bar settings and starts YLMainActivity, then drives
 * Compose through semantics actions and moves time on with idle and await, which lay out Compose
 * roots themselves. Assertions read Compose texts, classic view texts, Media3 players and logged
 * analytics events.
 */
package li.yapp.sdk.features

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration
import kotlin.math.abs
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The atom page of the Home tab, from the stand-in backend's data served on port 8080. */
@RunWith(RobolectricTestRunner::class)
class AtomPageTest {

    /**
     * Its handler reads this instance's switches, which JUnit creates anew for each test, so they
     * start as false and null.
     */
    private lateinit var server: HttpServer

    /** While true, the featured grid's data source answers 500. */
    @Volatile
    private var dataFails = false

    /** While true, the point card's member answers 401, as to a member signed out. */
    @Volatile
    private var signedOut = false

    /** A content dir of stubs/backend served over the data, such as "atom2" (its page of blocks). */
    @Volatile
    private var content: String? = null

    /** The paths the server was asked for, in order. */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        // Walks up from the working directory to the first ancestor that holds stubs/backend/data,
        // so any working directory below that ancestor works; first throws when none does.
        val data = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/backend/data") }.first { it.isDirectory }
        // Binding fails while another server holds port 8080, so stopServer must always release
        // it.
        server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Paths are recorded before any answer, so failed requests count too; the video test
            // counts retries this way.
            requests += path
            // A video is the content dir's file itself; anything else its JSON.
            val name = if (path.endsWith(".mp4")) path else "$path.json"
            // With content "atom2" and path /atom/1, the file tried first is atom2/atom/1.json
            // beside the data directory. When that is not a file, the data directory's own
            // /atom/1.json is used.
            val file = content?.let { File(data.parentFile, "$it$name") }?.takeIf { it.isFile } ?: File(data, name)
            // The body is null for a missing file, and for the featured data source while
            // dataFails holds.
            val body = file.takeIf { it.isFile && !(dataFails && path == "/atom/data/featured") }?.readBytes()
            // While signedOut holds, 401 wins for the member path even when its file exists.
            // Otherwise a missing body gives 500 and a present one 200.
            val status = if (signedOut && path == "/atom/data/member") 401 else if (body == null) 500 else 200
            // A length of -1 tells HttpServer there is no body; otherwise the exact byte count is
            // declared before writing.
            exchange.sendResponseHeaders(status, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            // Closing ends the exchange; until then, the client waits on an open response.
            exchange.close()
        }
        server.start()
    }

    /** The main screens started, ended after each test, so that no player of theirs plays on. */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<YLMainActivity>>()

    @After
    fun stopServer() {
        // The lifecycle steps must run in this order. Idling afterwards lets the posted
        // destruction work finish before the port is freed.
        controllers.forEach { it.pause().stop().destroy() }
        shadowOf(getMainLooper()).idle()
        // stop(0) closes at once, without waiting for open exchanges.
        server.stop(0)
    }

    private fun startMain(): YLMainActivity {
        // Loads the tab bar settings synchronously first, so the activity starts with them already
        // in place.
        runBlocking {
            (RuntimeEnvironment.getApplication() as YappliApplication).component.tabBarSettingsRepositoryProvider.get().load()
        }
        // Each controller is kept for stopServer, including the second one that the point card
        // test starts.
        return Robolectric.buildActivity(YLMainActivity::class.java).setup().also(controllers::add).get()
    }

    @Test
    fun pageShowsItsBlocksAndATappedItemOpensItsLink() {
        val root = startMain().window.decorView
        // await returns the Compose texts from the moment both card titles appear, so the later
        // checks read that same snapshot.
        val texts = await(root) { composeTexts(it).containsAll(listOf("Harbor at dawn", "A walk by the sea")) }
        // The title's data source gives only its embedded row; the rest of its fields are defaults.
        assertTrue(texts.toString(), texts.containsAll(listOf("Featured", "Stories", "All photos", "New", "Terms of Use")))
        // The horizontal scroll's items, loaded from its own data source.
        assertTrue(texts.toString(), texts.containsAll(listOf("A walk by the sea", "Leaves in the city", "Fresh at eight")))
        // A card's text accessory stands above its texts at their right ("topRight"), its text inside
        // its padding of 4 dp.
        val title = semanticsNodes(root).first { "Harbor at dawn" in textsOf(it) }.boundsInRoot
        val new = semanticsNodes(root).first { "New" in textsOf(it) }.boundsInRoot
        // Both checks allow 1 px: the badge's bottom meets the card title's top, and its right
        // edge plus 4 meets the title's right.
        assertTrue("$new over $title", abs(new.bottom - title.top) <= 1 && abs(new.right + 4 - title.right) <= 1)

        // Calls the OnClick semantics action directly, instead of sending a touch, on the
        // innermost clickable node that holds that text.
        clickable(root, "Autumn street")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The item's link is the photo album, which opens on the tab as a list of photos.
        await(root) { "Autumn street" in viewTexts(it) }
        assertTrue(viewTexts(root).containsAll(listOf("Harbor at dawn", "Autumn street")))
        // The tap's analytics: the block's topic and the item's label.
        val event = FirebaseAnalytics.getInstance(root.context).loggedEvents.last { it.first == "event" }.second
        assertEquals("Atom:home:featured", event.getString("event_category"))
        // The label is the tapped item's link.
        assertEquals("http://localhost:8080/photo/1", event.getString("event_label"))
    }

    @Test
    fun failedDataSourceOffersReloadWhichShowsTheItemsOnceTheBackendRecovers() {
        // Set before the activity starts, so the first featured request already gets 500.
        dataFails = true
        val root = startMain().window.decorView
        await(root) { "Reload" in viewTexts(it) }
        assertTrue("Harbor at dawn" !in composeTexts(root))

        // Cleared before the tap, so the reload's request finds the file.
        dataFails = false
        // Reload is a classic TextView, found by its text and clicked as a view.
        findView(root) { it is TextView && it.text.toString() == "Reload" }!!.performClick()
        val texts = await(root) { "Harbor at dawn" in composeTexts(it) }
        // A second item besides the awaited one shows that the whole grid loaded.
        assertTrue(texts.toString(), "Autumn street" in texts)
    }

    @Test
    fun carouselMovesByItselfAndOnATapOfNext() {
        content = "atom2"
        val root = startMain().window.decorView
        await(root) { centred(it) == "Harbor at dawn" }
        assertEquals("Harbor at dawn", centred(root))
        // The content's auto-scroll delay is 2 s; the slide takes 0.35 s.
        idle(root, 2700)
        // 2700 ms covers the 2 s delay plus the 0.35 s slide, 2.35 s in all. It ends before the
        // next move would finish, near 4.35 s, so exactly one advance is seen.
        assertEquals("Autumn street", centred(root))

        // A tap of next moves on one page and stops the auto-scroll.
        clickableDescribed(root, "Next").config[SemanticsActions.OnClick].action!!.invoke()
        // 1000 ms leaves room for one 0.35 s slide after the tap.
        idle(root, 1000)
        assertEquals("Morning market", centred(root))
        idle(root, 3000)
        // Three more seconds pass the 2 s delay, so an unchanged slide shows that the auto-scroll
        // stopped.
        assertEquals("Morning market", centred(root))
        // After the last item comes the first again.
        clickableDescribed(root, "Next").config[SemanticsActions.OnClick].action!!.invoke()
        idle(root, 1000)
        // With three items, next from Morning market, the third, wraps to Harbor at dawn.
        assertEquals("Harbor at dawn", centred(root))
    }

    @Test
    fun longTitleLeavesItsButtonInViewAndTheButtonOpensItsLink() {
        content = "atom2"
        val root = startMain().window.decorView
        await(root) { clickable(it, "All photos") != null }
        val title = semanticsNodes(root).first { textsOf(it).firstOrNull()?.startsWith("The latest news") == true }
        val button = clickable(root, "All photos")!!
        // The title wraps before the button's least width (120 dp), the gap (8 dp) and the end padding (8 dp).
        val density = root.resources.displayMetrics.density
        // 120 + 8 + 8 = 136 dp, converted to pixels by the display density.
        assertTrue(title.boundsInRoot.toString(), title.boundsInRoot.right <= root.width - 136 * density)
        // The button stays inside the root and keeps its least width, less 1 px for rounding.
        assertTrue(button.boundsInRoot.toString(), button.boundsInRoot.right <= root.width && button.boundsInRoot.width >= 120 * density - 1)

        button.config[SemanticsActions.OnClick].action!!.invoke()
        await(root) { "Autumn street" in viewTexts(it) }
        assertTrue(viewTexts(root).containsAll(listOf("Harbor at dawn", "Autumn street")))
    }

    @Test
    fun videoBlockPlaysItsVideoMutedAndAMissingOneOffersRetry() {
        content = "atom3"
        val activity = startMain()
        val root = activity.window.decorView
        // Waits until the first shown player is playing; single then requires exactly one shown
        // player.
        await(root) { playerViews(it).firstOrNull()?.player?.isPlaying == true }
        val harbor = playerViews(root).single().player!!
        // Robolectric decodes no frame: the player plays the track by its clock, the placeholder stays.
        assertEquals("http://localhost:8080/videos/harbor.mp4", harbor.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(Player.STATE_READY, harbor.playbackState)
        // A volume of 0 mutes the video, and REPEAT_MODE_ONE loops it.
        assertEquals(0f, harbor.volume)
        assertEquals(Player.REPEAT_MODE_ONE, harbor.repeatMode)
        // The missing file (the Clips tab's page): the error and its retry, which loads it again.
        YLRouter.redirectToFakeEntry(activity, "http://localhost:8080/atom/2")
        await(root) { errorText in composeTexts(it) }
        val lost = playerViews(root).single().player!!
        // The server answers the missing video's request with 500, which leaves the player idle.
        assertEquals(Player.STATE_IDLE, lost.playbackState)
        assertEquals(Player.REPEAT_MODE_OFF, lost.repeatMode)
        // Counts the requests so far, so a retry shows up as a later increase.
        val tries = requests.count { it == "/videos/lost.mp4" }
        val message = semanticsNodes(root).first { errorText in textsOf(it) }
        // Takes the retry control to be the clickable node whose centre is nearest the message's
        // centre.
        semanticsNodes(root).filter { SemanticsActions.OnClick in it.config }
            .minBy { (it.boundsInRoot.center - message.boundsInRoot.center).getDistance() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waits both for a new request and for the player to fail again, since the file is still
        // missing.
        await(root) { requests.count { it == "/videos/lost.mp4" } > tries && lost.playbackState == Player.STATE_IDLE }
        assertTrue(requests.count { it == "/videos/lost.mp4" } > tries)
        assertTrue(errorText in composeTexts(root))
    }

    @Test
    fun videoItemsOfABlockPlayOneAfterAnotherAndATappedOneOpensItsLink() {
        content = "atom-video"
        val root = startMain().window.decorView
        await(root) { playerViews(it).size == 2 && playerViews(it)[0].player!!.isPlaying }
        val (tide, harbor) = playerViews(root).map { it.player!! }
        assertEquals("http://localhost:8080/videos/tide.mp4", tide.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The block plays "playOneSequential": the 2 s tide once, the harbor, not yet prepared, after it.
        assertEquals(Player.REPEAT_MODE_OFF, tide.repeatMode)
        assertEquals(Player.STATE_IDLE, harbor.playbackState)
        // 3000 ms outlasts the 2 s tide video, so it has ended and the harbor video should have
        // started.
        idle(root, 3000)
        await(root) { harbor.isPlaying }
        assertEquals(Player.STATE_ENDED, tide.playbackState)
        assertEquals("http://localhost:8080/videos/harbor.mp4", harbor.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Taps the last clickable node in tree order; its link opens the album.
        semanticsNodes(root).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        await(root) { "Autumn street" in viewTexts(it) }
        val event = FirebaseAnalytics.getInstance(root.context).loggedEvents.last { it.first == "event" }.second
        assertEquals("Atom:clips:shore", event.getString("event_category"))
    }

    @Test
    fun pointCardShowsTheMembersCodeAndSignedOutTheSignInButton() {
        content = "atom3"
        // root is reassigned below to the second activity's window.
        var root = startMain().window.decorView
        var texts = await(root) { "4901234567894" in composeTexts(it) }
        // The points and the member's number, under the barcode made from it.
        assertTrue(texts.toString(), texts.containsAll(listOf("1,250", "pt", "4901234567894", "Show this card at the register")))

        // Set before a second main activity starts, so its member request gets 401.
        signedOut = true
        root = startMain().window.decorView
        texts = await(root) { clickable(it, "Sign in") != null }
        // When signed out, the prompt shows and the member's number is gone.
        assertTrue(texts.toString(), "Sign in to see your points and member code." in texts && "4901234567894" !in texts)
        clickable(root, "Sign in")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // One idle lets the click's posted work run before the logged event is read.
        shadowOf(getMainLooper()).idle()
        val event = FirebaseAnalytics.getInstance(root.context).loggedEvents.last { it.first == "event" }.second
        assertEquals("Atom:home:card", event.getString("event_category"))
        assertEquals("http://localhost:8080/pages/index.html", event.getString("event_label"))
    }

    /**
     * Held in a field because the video test compares against it several times.
     */
    private val errorText = "The video could not be loaded."

    /**
     * findView's predicate always answers false, so it visits every view, collecting shown
     * PlayerViews in tree order along the way.
     */
    private fun playerViews(root: View): List<PlayerView> =
        mutableListOf<PlayerView>().also { views -> findView(root) { (it as? PlayerView)?.takeIf(View::isShown)?.let(views::add); false } }

    /** The carousel's slide whose middle is nearest the middle of the screen. */
    private fun centred(root: View): String? = semanticsNodes(root)
        .filter { textsOf(it).any(listOf("Harbor at dawn", "Autumn street", "Morning market")::contains) }
        .minByOrNull { abs(it.boundsInRoot.center.x - root.width / 2f) }?.let { textsOf(it).first() }

    /** The clickable node around the one whose content description is [description]. */
    private fun clickableDescribed(root: View, description: String): SemanticsNode =
        generateSequence(semanticsNodes(root).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }

    /**
     * Runs the main looper's clock on by [millis], laying out on each step as drawing would; in
     * step with the real clock, which a delay in Compose's effects waits on.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun idle(root: View, millis: Long) {
        // Takes one step every 50 ms, so 2700 ms makes 54 steps and any remainder under 50 is
        // dropped. Sleeping keeps the real clock level with the looper's clock.
        repeat((millis / 50).toInt()) {
            Thread.sleep(50)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
            // Laying out on every step lets items that scroll into view get composed.
            composeRoots(root).forEach { it.measureAndLayoutForTest() }
        }
    }

    /** Runs the main looper until [done] holds, for at most ten seconds; the Compose texts then. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun await(root: View, done: (View) -> Boolean): List<String> {
        // Makes 200 rounds with a 50 ms sleep each. A timeout is not an error here: the texts come
        // back anyway and the caller's assertion fails.
        repeat(200) {
            shadowOf(getMainLooper()).idle()
            // Robolectric draws no frame, so the layout that drawing runs (it composes the items
            // of lazy rows) is run here.
            composeRoots(root).forEach { it.measureAndLayoutForTest() }
            // The condition is checked after layout, so newly composed items count.
            if (done(root)) return composeTexts(root)
            Thread.sleep(50)
        }
        return composeTexts(root)
    }

    private fun viewTexts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so hidden tabs add no text.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findView(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        // Searches depth-first, each parent before its children, and returns the first match.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * Collects every Compose root in the window, using the same always-false predicate to visit
     * every view.
     */
    private fun composeRoots(root: View): List<ViewRootForTest> =
        mutableListOf<ViewRootForTest>().also { owners -> findView(root) { (it as? ViewRootForTest)?.let(owners::add); false } }

    private fun semanticsNodes(root: View): List<SemanticsNode> {
        // Lists nodes in pre-order, each node before its descendants, which lets clickable's
        // lastOrNull pick the innermost match.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return composeRoots(root).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Nodes without Text give an empty list.
     */
    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun composeTexts(root: View): List<String> = semanticsNodes(root).flatMap(::textsOf)

    /** The innermost clickable node that holds [text]. */
    private fun clickable(root: View, text: String): SemanticsNode? = semanticsNodes(root).lastOrNull { node ->
        SemanticsActions.OnClick in node.config &&
            generateSequence(listOf(node)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
                .flatten().any { text in textsOf(it) }
    }
}
