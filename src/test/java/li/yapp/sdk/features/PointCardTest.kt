/*
 * Tests the my page and point card tabs with native graphics, so Compose and bitmaps render for
 * real. Each test calls openTab, which starts the backend over a content stub directory plus the
 * point card stubs and clicks a tab. It then waits with the local pumpUntil, which draws the
 * window every step. Compose text is read through semantics by composeTexts, and view text is read
 * through shownTexts and find. Full-screen screens are checked by taking the activity's next
 * started intent and building that activity with Robolectric.
 */
package li.yapp.sdk.features

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.StandInBackend
import java.io.File
import java.time.Duration
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * My page and the point card: the member's points and code, the code full screen, the sign-in state
 * and its error, a link in the bottom sheet, a web link full screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PointCardTest {

    /**
     * Set only by openTab, which every test calls; if a test failed before that, stopBackend would
     * throw on the uninitialized property.
     */
    private lateinit var backend: StandInBackend

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Runs the main looper, drawing [root] each step as a device draws frames, until [done]. */
    private fun pumpUntil(root: () -> View, done: () -> Boolean) {
        // At most 400 rounds of 25 ms looper time plus a 25 ms real sleep, about 10 s of each. On
        // timeout it returns silently and the caller's assertion reports the failure.
        repeat(400) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25))
            val view = root()
            // Skipped until layout gives the view a width, since a bitmap cannot be created with
            // zero width or height.
            if (view.width > 0) view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            if (done()) return
            // A real sleep, so work outside the main looper, such as backend responses, gets
            // wall-clock time to finish.
            Thread.sleep(25)
        }
    }

    /**
     * Compose roots are searched through their unmerged semantics tree, and any other ViewGroup is
     * searched child by child. Plain TextViews contribute nothing here.
     */
    private fun composeTexts(view: View): List<String> = when {
        view is ViewRootForTest -> {
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
            // The walk visits a node before its children, so texts come out in semantics-tree
            // order; one node may contribute several strings.
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The main screen of [content] on its tab [tab] (1: my page, 2: the point card). */
    private fun openTab(content: String, tab: Int): YLMainActivity {
        // The content directory is passed ahead of the point card stubs, so each test picks its
        // member state by directory name.
        backend = startBackend(File("../stubs/backend/$content"), File("../stubs/backend/pointcard"))
        val main = startMain()
        // The tab index is clicked directly on the tab bar's child views, without waiting for
        // content.
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(tab).performClick()
        return main
    }

    @Test
    fun myPageShowsTheMembersFeed() {
        val main = openTab("pointcard", 1)
        val texts = { composeTexts(main.window.decorView) }
        pumpUntil({ main.window.decorView }) { "1,250 pt" in texts() }
        // My page is rendered in Compose, so its texts come from semantics rather than from views.
        assertTrue(texts().toString(), texts().containsAll(listOf("Points", "1,250 pt", "Member code", "4901234567894")))
        // The feed must also have been fetched from /mypage/1 on the backend.
        assertNotNull(backend.requests().lastOrNull { it.path == "/mypage/1" })
    }

    @Test
    fun pointCardCountsUpThePointsShowsTheCodeAndOpensItFullScreenUntilClosed() {
        val main = openTab("pointcard", 2)
        pumpUntil({ main.window.decorView }) { find(main.window.decorView, "1,250") != null }
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("1,250", "pt", "4901234567894")))
        // Relies on the layout: the code image is the first child of the parent of the code's
        // text.
        val code = (find(main.window.decorView, "4901234567894")!!.parent as ViewGroup).getChildAt(0) as ImageView
        // A positive bitmap width shows the code image was actually generated, not just that the
        // view is there.
        assertTrue((code.drawable as BitmapDrawable).bitmap.width > 0)
        // On the tab bar the card has no close button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.close).visibility)

        (find(main.window.decorView, "Show code full screen")!!.parent as View).performClick()
        // nextStartedActivity consumes the intent. Building the activity from that same intent
        // keeps its extras.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(YLPointCardFullScreenActivity::class.java.name, started.component?.className)
        val full = Robolectric.buildActivity(YLPointCardFullScreenActivity::class.java, started).setup().get()
        pumpUntil({ full.window.decorView }) { find(full.window.decorView, "Member code") != null }
        assertTrue(shownTexts(full.window.decorView).containsAll(listOf("Member code", "4901234567894")))

        val close = full.findViewById<View>(R.id.close)
        assertTrue(close.isShown)
        close.performClick()
        // The close button finishes the full-screen activity rather than hiding a view.
        pumpUntil({ full.window.decorView }) { full.isFinishing }
        assertTrue(full.isFinishing)
    }

    @Test
    fun aMemberSignedOutSeesTheSignInStateWhoseButtonOpensTheSignIn() {
        val main = openTab("pointcard-signedout", 2)
        // The signed-out content shows the sign-in state instead of the code, so the member code
        // must be absent.
        pumpUntil({ main.window.decorView }) { main.findViewById<View>(R.id.signin)?.isShown == true }
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("Sign in to see your points and member code.", "Sign in")))
        assertTrue(find(main.window.decorView, "4901234567894") == null)
        // Without an error message the sign-in opens at once.
        assertEquals(YLAuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // The earlier check has already consumed the automatic start, so this second
        // YLAuthActivity start comes from the button.
        main.findViewById<View>(R.id.signin_button).performClick()
        assertEquals(YLAuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aSignInErrorShowsItsMessageWhoseOkOpensTheSignIn() {
        val main = openTab("pointcard-expired", 2)
        // Only the latest dialog counts, and only while it is showing, so a dismissed dialog
        // doesn't satisfy the wait.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        pumpUntil({ main.window.decorView }) { dialog() != null }
        assertTrue(shownTexts(dialog()!!.window!!.decorView).contains("Your session has expired. Please sign in again."))
        // While the error message is up, nothing has been started yet.
        assertNull(shadowOf(main).nextStartedActivity)

        dialog()!!.findViewById<View>(R.id.positive_button).performClick()
        // Runs the posted click work before checking that the sign-in was started.
        shadowOf(getMainLooper()).idle()
        assertEquals(YLAuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /**
     * Collects each fragment followed by its child fragments, depth first, so nested sheets and
     * tab roots are found.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * A minimal main-frame GET with a user gesture and no redirect, handed straight to the
     * WebViewClient.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun aLinkOpensInTheBottomSheetWhoseFollowedLinkComesBackToTheTab() {
        val main = openTab("pointcard", 2)
        pumpUntil({ main.window.decorView }) { find(main.window.decorView, "Member news") != null }
        (find(main.window.decorView, "Member news")!!.parent as View).performClick()
        pumpUntil({ main.window.decorView }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Exactly one bottom sheet may be open, and its WebView must have loaded the news page.
        val sheet = fragments(main.supportFragmentManager).filterIsInstance<YLFragmentBaseBottomSheetDialog>().single()
        val web = views(sheet.requireDialog().window!!.decorView).filterIsInstance<WebView>().single()
        assertEquals("http://localhost:8080/pages/news.html", web.url)

        // A link that the sheet's page follows closes the sheet and opens on the card's tab.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("http://localhost:8080/pages/index.html")))
        pumpUntil({ main.window.decorView }) { !sheet.isAdded }
        // The card's tab is index 2, whose root fragment is tagged "tab_2"; the followed link must
        // land there as a TabWebViewFragment.
        val root = fragments(main.supportFragmentManager).filterIsInstance<YLRootFragment>().single { it.tag == "tab_2" }
        pumpUntil({ main.window.decorView }) { root.childFragmentManager.findFragmentById(R.id.content_fragment) is TabWebViewFragment }
        val opened = root.childFragmentManager.findFragmentById(R.id.content_fragment) as TabWebViewFragment
        assertEquals("http://localhost:8080/pages/index.html", opened.tabbarLink.href)
    }

    @Test
    fun aWebLinkOpensFullScreen() {
        val main = openTab("pointcard", 2)
        pumpUntil({ main.window.decorView }) { find(main.window.decorView, "Our website") != null }
        (find(main.window.decorView, "Our website")!!.parent as View).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(FullScreenFragmentActivity::class.java.name, started.component?.className)
        val full = Robolectric.buildActivity(FullScreenFragmentActivity::class.java, started).setup().get()
        // A single idle is enough here, because the WebView's URL is set when the fragment is
        // created.
        shadowOf(getMainLooper()).idle()
        val web = views(full.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("http://localhost:8080/pages/index.html", web.url)
    }
}
