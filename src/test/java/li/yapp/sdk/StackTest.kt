/*
 * Robolectric tests of the app's building blocks, run under a plain Application so the app's own
 * startup stays out. They show a YLMessageDialog in a FragmentActivity, store intro permissions
 * through PermissionDataStoreDataSource, and read a Compose label back from its semantics tree.
 * The main looper is idled after each UI step, because fragment transactions, clicks and
 * composition are posted to it.
 */
package li.yapp.sdk

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.features.healthcare.presentation.view.composable.BottomLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper.getMainLooper
import android.view.ViewGroup

/** The stack end to end: Android classes, resources made by aapt, Compose, DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StackTest {

    @Test
    fun messageDialogShowsTitleAndMessageAndClosesOnOk() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked = false
        val dialog = YLMessageDialog.newInstance("Title", "Hello", "OK").apply {
            positiveClickListener = View.OnClickListener { clicked = true }
        }
        // show commits its fragment transaction later, so the looper is idled first; requireDialog
        // throws while no dialog has been created.
        dialog.show(activity.supportFragmentManager, YLMessageDialog.TAG)
        shadowOf(getMainLooper()).idle()

        val window = dialog.requireDialog()
        assertEquals("Title", window.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Hello", window.findViewById<TextView>(R.id.message).text.toString())
        // No negative text: the cancel button stays hidden.
        assertEquals(View.GONE, window.findViewById<Button>(R.id.negative_button).visibility)

        window.findViewById<Button>(R.id.positive_button).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(clicked)
        // Once the looper is idled, the positive button has dismissed the dialog as well as
        // calling the listener.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun permissionDataStoreMergesReadsBackAndDeletes() = runBlocking {
        val source = PermissionDataStoreDataSource(RuntimeEnvironment.getApplication())
        source.addDisplayedAtIntroPermissions(listOf("b"))
        // Adds b a second time alongside a. The later assertions expect each name once (set {a, b}
        // and size 2), so a repeat merges instead of duplicating.
        source.addDisplayedAtIntroPermissions(listOf("a", "b"))
        assertEquals(setOf("a", "b"), source.displayedAtIntroPermissions().toSet())
        assertEquals(2, source.displayedAtIntroPermissions().size)

        source.deleteDisplayedAtIntroPermissions()
        // After the delete, the read gives an empty list, not null.
        assertEquals(emptyList<String>(), source.displayedAtIntroPermissions())
    }

    @Test
    fun composeTextIsInTheSemanticsTree() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BottomLabel(Modifier, "7,000 steps") }
        // Composition runs on the main looper, so the looper is idled before the semantics tree is
        // read.
        shadowOf(getMainLooper()).idle()

        val root = findRoot(activity.window.decorView)
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // A node's Text is a list of annotated strings, each reduced to plain text; nodes
            // without Text add nothing.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps text nodes separate, so the list holds exactly the label's one
        // text.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(listOf("7,000 steps"), texts)
    }

    /**
     * Descends until it reaches the Compose view root. A view that is not the root must be a
     * ViewGroup, and its children are tried in order. runCatching turns dead ends into null, and
     * firstNotNullOf throws when no child leads to a root.
     */
    private fun findRoot(view: View): ViewRootForTest =
        view as? ViewRootForTest
            ?: (view as ViewGroup).let { group ->
                (0 until group.childCount).firstNotNullOf { i ->
                    group.getChildAt(i).let { if (it is ViewRootForTest || it is ViewGroup) runCatching { findRoot(it) }.getOrNull() else null }
                }
            }
}
