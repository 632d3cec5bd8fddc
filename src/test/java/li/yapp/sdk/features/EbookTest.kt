package li.yapp.sdk.features

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The e-book shelf, a book's detail and the reader, against the stand-in backend's ebook content. */
@RunWith(RobolectricTestRunner::class)
class EbookTest {

    private val application get() = RuntimeEnvironment.getApplication() as YappliApplication
    private var backend: StandInBackend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun startBackend() {
        backend = StandInBackend().also {
            it.start(8080, File("../stubs/backend/ebook"), File("../stubs/backend/data"))
        }
    }

    private fun pumpUntil(done: () -> Boolean) {
        repeat(1200) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun tapText(activity: Activity, text: String) {
        pumpUntil { views(activity.window.decorView).any { it is TextView && it.text == text } }
        views(activity.window.decorView).first { it is TextView && it.text == text }.performClick()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val roots = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return roots.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The texts and image descriptions that the reader shows. */
    private fun shown(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }

    /** Opens the reader from the shelf: the book's row, then its detail's read button. */
    private fun openReader(main: Activity, book: String): Intent {
        tapText(main, book)
        pumpUntil { views(main.window.decorView).any { it is Button && it.text == "Read" } }
        views(main.window.decorView).first { it is Button && it.text == "Read" }.performClick()
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(YLBookReaderActivity::class.java.name, intent.component?.className)
        return intent
    }

    private fun mainScreen(): Activity {
        runBlocking { application.component.tabBarSettingsRepositoryProvider.get().load() }
        return Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
    }

    @Test
    fun imageBookOpensFromTheShelfTurnsItsPagesAndReopensOnTheLastPage() {
        startBackend()
        val intent = openReader(mainScreen(), "Harbor picture book")
        val reader = Robolectric.buildActivity(YLBookReaderActivity::class.java, intent).setup().get()
        pumpUntil { "ページ1の画像" in shown(reader) }
        assertTrue(shown(reader).toString(), "ページ1の画像" in shown(reader))

        // The pager turns to the next page; closing saves it, and the book reopens there.
        nodes(reader).first { SemanticsActions.PageRight in it.config }.config[SemanticsActions.PageRight].action!!.invoke()
        pumpUntil { "ページ2の画像" in shown(reader) }
        nodes(reader).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { reader.isFinishing }
        assertTrue(reader.isFinishing)

        val reopened = Robolectric.buildActivity(YLBookReaderActivity::class.java, intent).setup().get()
        pumpUntil { "ページ2の画像" in shown(reopened) }
        assertTrue(shown(reopened).toString(), "ページ2の画像" in shown(reopened))
    }

    @Test
    fun bookWhosePagesAreMissingShowsTheErrorAndLoadsAgain() {
        startBackend()
        val intent = openReader(mainScreen(), "Lost pages")
        val reader = Robolectric.buildActivity(YLBookReaderActivity::class.java, intent).setup().get()
        pumpUntil { "Reload" in shown(reader) }
        assertTrue(shown(reader).toString(), "Reload" in shown(reader))

        val before = backend!!.requests().count { it.path == "/book/missing1/preview" }
        nodes(reader).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { backend!!.requests().count { it.path == "/book/missing1/preview" } > before }
        assertEquals(before + 1, backend!!.requests().count { it.path == "/book/missing1/preview" })
    }
}
