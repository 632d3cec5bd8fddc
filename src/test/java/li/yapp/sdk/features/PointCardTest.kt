package li.yapp.sdk.features

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.StandInBackend
import java.io.File
import java.time.Duration
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** My page and the point card: the member's points and code, the code full screen, the sign-in state. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PointCardTest {

    private lateinit var backend: StandInBackend

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Runs the main looper, drawing [root] each step as a device draws frames, until [done]. */
    private fun pumpUntil(root: () -> View, done: () -> Boolean) {
        repeat(400) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25))
            val view = root()
            if (view.width > 0) view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun composeTexts(view: View): List<String> = when {
        view is ViewRootForTest -> {
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The main screen of [content] on its tab [tab] (1: my page, 2: the point card). */
    private fun openTab(content: String, tab: Int): YLMainActivity {
        backend = startBackend(File("../stubs/backend/$content"), File("../stubs/backend/pointcard"))
        val main = startMain()
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(tab).performClick()
        return main
    }

    @Test
    fun myPageShowsTheMembersFeed() {
        val main = openTab("pointcard", 1)
        val texts = { composeTexts(main.window.decorView) }
        pumpUntil({ main.window.decorView }) { "1,250 pt" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Points", "1,250 pt", "Member code", "4901234567894")))
        assertNotNull(backend.requests().lastOrNull { it.path == "/mypage/1" })
    }

    @Test
    fun pointCardCountsUpThePointsShowsTheCodeAndOpensItFullScreenUntilClosed() {
        val main = openTab("pointcard", 2)
        pumpUntil({ main.window.decorView }) { find(main.window.decorView, "1,250") != null }
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("1,250", "pt", "4901234567894")))
        val code = (find(main.window.decorView, "4901234567894")!!.parent as ViewGroup).getChildAt(0) as ImageView
        assertTrue((code.drawable as BitmapDrawable).bitmap.width > 0)
        // On the tab bar the card has no close button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.close).visibility)

        (find(main.window.decorView, "Show code full screen")!!.parent as View).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(YLPointCardFullScreenActivity::class.java.name, started.component?.className)
        val full = Robolectric.buildActivity(YLPointCardFullScreenActivity::class.java, started).setup().get()
        pumpUntil({ full.window.decorView }) { find(full.window.decorView, "Member code") != null }
        assertTrue(shownTexts(full.window.decorView).containsAll(listOf("Member code", "4901234567894")))

        val close = full.findViewById<View>(R.id.close)
        assertTrue(close.isShown)
        close.performClick()
        pumpUntil({ full.window.decorView }) { full.isFinishing }
        assertTrue(full.isFinishing)
    }

    @Test
    fun aMemberSignedOutSeesTheSignInStateWhoseButtonOpensTheSignIn() {
        val main = openTab("pointcard-signedout", 2)
        pumpUntil({ main.window.decorView }) { main.findViewById<View>(R.id.signin)?.isShown == true }
        assertTrue(shownTexts(main.window.decorView).containsAll(listOf("Sign in to see your points and member code.", "Sign in")))
        assertTrue(find(main.window.decorView, "4901234567894") == null)

        main.findViewById<View>(R.id.signin_button).performClick()
        assertEquals(YLAuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
