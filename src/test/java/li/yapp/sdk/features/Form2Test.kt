package li.yapp.sdk.features

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The multi-page form of the stand-in content `form2`, opened from its link on the main screen. */
@RunWith(RobolectricTestRunner::class)
class Form2Test {

    private val application get() = RuntimeEnvironment.getApplication() as YappliApplication
    private var backend: StandInBackend? = null
    private lateinit var main: YLMainActivity

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun pumpUntil(done: () -> Boolean) {
        repeat(600) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun views(view: View = main.window.decorView): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun shownTexts() = views().filter { it.isShown && it is TextView && it !is EditText }.map { (it as TextView).text.toString() }

    private fun tap(text: String) {
        views().first { it.isShown && it is TextView && it.text.toString() == text }.performClick()
        shadowOf(getMainLooper()).idle()
    }

    /** Types [answers] into the shown page's inputs, in order. */
    private fun fill(vararg answers: String) {
        val inputs = views().filter { it.isShown && it.id == R.id.form2_input_text }.map { it as EditText }
        answers.forEachIndexed { i, answer -> inputs[i].setText(answer) }
    }

    @Test
    fun memberFillsThePagesConfirmsAndSendsTheAnswers() {
        backend = StandInBackend().also { it.start(8080, File("../stubs/backend/form2"), File("../stubs/backend/data")) }
        runBlocking { application.component.tabBarSettingsRepositoryProvider.get().load() }
        main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        YLRouter.redirectToFakeEntry(main, "http://localhost:8080/form2/contact", "application/vnd.app.form2+json")
        pumpUntil { "About you" in shownTexts() }
        assertTrue(shownTexts().containsAll(listOf("1 / 3", "About you", "Name *", "Nickname")))

        // A required input left empty keeps the page and tells why.
        tap("Next")
        assertTrue(shownTexts().containsAll(listOf("1 / 3", "This field is required.")))

        fill("Hanako")
        tap("Next")
        assertTrue(shownTexts().containsAll(listOf("2 / 3", "How to reach you")))
        assertFalse("This field is required." in shownTexts())
        fill("hanako@example.com", "0123-4567-8901-2345")
        tap("Next")
        assertTrue("Enter at most 15 characters." in shownTexts())
        fill("hanako@example.com", "0123")
        tap("Next")
        fill("Hello")
        tap("Confirm")
        pumpUntil { "Send" in shownTexts() }
        assertTrue(shownTexts().containsAll(listOf("Name: Hanako", "Email: hanako@example.com", "Message: Hello")))

        tap("Send")
        pumpUntil { "Thank you" in shownTexts() }
        assertTrue("We received your message." in shownTexts())
        val sent = backend!!.requests().last { it.method == "POST" && it.path == "/form2/contact" }
        assertEquals(mapOf("name" to "Hanako", "email" to "hanako@example.com", "phone" to "0123", "message" to "Hello"), sent.form)
    }
}
