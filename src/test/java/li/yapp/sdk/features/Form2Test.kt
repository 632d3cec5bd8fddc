package li.yapp.sdk.features

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import java.io.File
import java.time.Duration
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The multi-page form of the stand-in content `form2`, opened from its link on the main screen. */
@RunWith(RobolectricTestRunner::class)
class Form2Test {

    private var backend: StandInBackend? = null
    /**
     * Set by openForm, which every test calls first.
     */
    private lateinit var main: YLMainActivity

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun views() = views(main.window.decorView)

    /**
     * EditText is a TextView, so it is excluded to keep typed answers and prefilled values apart
     * from labels and messages.
     */
    private fun shownTexts() = views().filter { it.isShown && it is TextView && it !is EditText }.map { (it as TextView).text.toString() }

    private fun tap(text: String) {
        // Picks the first shown TextView whose text matches exactly and throws if there is none.
        // Idling runs the work the click posted, such as moving to the next page.
        views().first { it.isShown && it is TextView && it.text.toString() == text }.performClick()
        shadowOf(getMainLooper()).idle()
    }

    /** The shown page's text inputs and choices that take answers. */
    private fun inputs() = views().filter { it.isShown && it.id == R.id.form2_input_text && it.isEnabled }.map { it as EditText }

    /** Types [answers] into the shown page's inputs, in order. */
    private fun fill(vararg answers: String) = answers.forEachIndexed { i, answer -> inputs()[i].setText(answer) }

    /** Taps the choice [input] and picks its option [index] in the dialog. */
    private fun choose(input: EditText, index: Int) {
        // The click opens the choice dialog, and the latest alert dialog is the one that click
        // just opened.
        input.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
        shadowOf(getMainLooper()).idle()
    }

    /** Types [text] key by key into the shown input [id]. */
    private fun type(id: Int, text: String) = (views().first { it.isShown && it.id == id } as EditText).apply {
        // Appending one character at a time fires the text watchers once per keystroke, as typing
        // does. A single setText would fire them only once.
        text.forEach { append(it.toString()) }
    }

    private fun openForm() {
        backend = startBackend(File("../stubs/backend/form2"))
        main = startMain()
        // The form2 MIME type makes the router open the form screen for this URL.
        YLRouter.redirectToFakeEntry(main, "http://localhost:8080/form2/contact", "application/vnd.app.form2+json")
        // Waits up to 600 rounds for the first page's title before any test touches the inputs.
        pumpUntil(600) { "About you" in shownTexts() }
    }

    @Test
    fun memberFillsThePagesConfirmsAndSendsTheAnswers() {
        openForm()
        assertTrue(shownTexts().containsAll(listOf("1 / 3", "About you", "Name", "Family name *", "Given name *", "Birthday")))

        // A required input left empty keeps the page and tells why.
        tap("Next")
        // The page indicator still reads "1 / 3", so the page did not advance.
        assertTrue(shownTexts().containsAll(listOf("1 / 3", "This field is required.")))

        // The first two inputs are the family and given names.
        fill("Yamada", "Hanako")
        type(R.id.form2_date_year, "1990")
        type(R.id.form2_date_month, "4")
        type(R.id.form2_date_day, "1")
        tap("Next")
        assertTrue(shownTexts().containsAll(listOf("2 / 3", "How to reach you", "Address")))
        // Moving to page 2 drops the required message from the views.
        assertFalse("This field is required." in shownTexts())
        fill("hanako@example.com")
        // The zip code takes its hyphen after the third digit as it is typed.
        val zipCode = inputs()[1]
        "1000001".forEach { zipCode.append(it.toString()) }
        // "1000001" typed key by key comes out as "100-0001", with the hyphen added after the
        // third digit.
        assertEquals("100-0001", zipCode.text.toString())
        // The third input on page 2 is a choice, and option 1 is what shows as "Tokyo" on the
        // confirmation.
        choose(inputs()[2], 1)
        tap("Next")

        // Page 3: option 0 of the first choice becomes "Topic: Order".
        choose(inputs()[0], 0)
        inputs()[1].setText("Hello")
        tap("Confirm")
        pumpUntil(600) { "Send" in shownTexts() }
        // The confirmation shows its back button.
        assertTrue("Back" in shownTexts())
        // The member number M-0042 is prefilled and read-only, yet it is still listed and sent.
        assertTrue(shownTexts().containsAll(listOf("Name: Yamada Hanako", "Birthday: 1990-4-1", "Member number: M-0042",
            "Address: 100-0001 Tokyo", "Topic: Order", "Message: Hello")))

        tap("Send")
        pumpUntil(600) { "Thank you" in shownTexts() }
        assertTrue("We received your message." in shownTexts())
        // The last POST is taken, so only the send counts and any earlier request to the same path
        // is ignored.
        val sent = backend!!.requests().last { it.method == "POST" && it.path == "/form2/contact" }
        assertEquals(mapOf("member_number" to "M-0042", "family_name" to "Yamada", "given_name" to "Hanako", "birthday" to "1990-4-1",
            "email" to "hanako@example.com", "zip_code" to "100-0001", "prefecture" to "Tokyo", "topic" to "Order", "message" to "Hello"), sent.form)

        // Closing the completion opens the form's next screen on the main screen.
        tap("Close")
        // The WebView loads asynchronously, so the test waits until one has a URL before comparing
        // it.
        pumpUntil { views().any { it is WebView && shadowOf(it).lastLoadedUrl != null } }
        assertEquals("http://localhost:8080/pages/index.html", shadowOf(views().first { it is WebView } as WebView).lastLoadedUrl)
    }

    @Test
    fun pageIndicatorMovesToTheShownPageAndMarksThePageAnswered() {
        openForm()
        val indicator = views().first { it is Form2IndicatorView } as Form2IndicatorView
        fill("Yamada", "Hanako")
        tap("Next")
        // selectIndex is zero-based, so the second page gives 1.
        assertEquals(1, indicator.selectIndex)
        val step = indicator.dotSize + indicator.dotMargin
        // The marker sits centred on dot 0 and moves one step, the dot size plus the margin, per
        // page. With dotSize 10, dotMargin 6 and indicatorWidth 4, that is (10 − 4) / 2 + 16 = 19.
        assertEquals((indicator.dotSize - indicator.indicatorWidth) / 2f + step, views().last { it.parent == indicator }.translationX)
        // After leaving page 1, its dot is drawn gray to mark it answered.
        assertEquals(Color.GRAY, ((indicator.dots.getChildAt(0) as ImageView).drawable as GradientDrawable).color!!.defaultColor)
        tap("Back")
        assertEquals(0, indicator.selectIndex)
    }

    @Test
    fun requiredInputLeftEmptyIsScrolledToAndFocused() {
        openForm()
        fill("Yamada")
        val givenName = inputs()[1]
        // Climbs the parents of the given-name input to the list that scrolls the form.
        val list = generateSequence(givenName.parent) { it.parent }.first { it is RecyclerView } as RecyclerView
        tap("Next")
        // A full second lets the scroll to the empty input and its focus request finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(givenName.hasFocus())
        assertTrue(list.computeVerticalScrollOffset() > 0)
    }

    @Test
    fun focusedDateSlidesInItsKeyboardAccessory() {
        openForm()
        val bar = views().first { it.id == R.id.form2_keyboard_accessory }
        // Before any date is focused, the accessory bar sits moved down, off its place.
        assertTrue(bar.translationY > 0)
        views().first { it.id == R.id.form2_date_year }.requestFocus()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Focusing a date part slides the bar to 0, and the bar offers the month selector.
        assertEquals(0f, bar.translationY)
        assertTrue(views().any { it.isShown && it.id == R.id.form2_date_select_month })
    }

    @Test
    fun scanButtonFillsItsInputWithTheCodeRead() {
        openForm()
        fill("Yamada", "Hanako")
        tap("Next")
        fill("hanako@example.com", "100-0001")
        choose(inputs()[2], 0)
        tap("Next")
        tap("Scan")
        // Scan starts the barcode reader for a result, and the shadow records that start so it can
        // be answered.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(YLBarcodeReaderActivity::class.java.name, request.intent.component!!.className)
        // resultOf builds the reader's result intent. Delivering it with RESULT_OK fills the input
        // the scan was started from.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, YLBarcodeReaderActivity.resultOf("4901234567894", ""))
        shadowOf(getMainLooper()).idle()
        assertEquals("4901234567894", inputs().last().text.toString())
    }

    @Test
    fun closeButtonLeavesTheForm() {
        openForm()
        tap("Close")
        // After Close, the first page's title is no longer shown.
        assertFalse("About you" in shownTexts())
    }

    @Test
    fun dateThatTheCalendarLacksKeepsThePage() {
        openForm()
        fill("Yamada", "Hanako")
        type(R.id.form2_date_year, "2023")
        type(R.id.form2_date_month, "2")
        // 2023 is not a leap year, so 30 February is rejected and the page stays on "1 / 3".
        type(R.id.form2_date_day, "30")
        tap("Next")
        assertTrue(shownTexts().containsAll(listOf("1 / 3", "Enter a valid date.")))
    }

    @Test
    fun readOnlyInputShowsItsMessageAndTakesNoInput() {
        openForm()
        // Found by its prefilled value, because the disabled input is skipped by inputs().
        val memberNumber = views().filterIsInstance<EditText>().first { it.text.toString() == "M-0042" }
        assertFalse(memberNumber.isEnabled)
        assertTrue("This field cannot be changed." in shownTexts())
    }

    @Test
    fun appearanceShowsTheBackgroundImageAndBlursWhileSending() {
        openForm()
        val background = views().first { it.id == R.id.form2_background_image } as ImageView
        pumpUntil(600) { background.drawable != null }
        assertTrue(background.drawable is BitmapDrawable)
        val blur = views().first { it.id == R.id.form2_progress_blur }
        assertEquals(View.GONE, blur.visibility)

        fill("Yamada", "Hanako")
        tap("Next")
        fill("hanako@example.com", "100-0001")
        choose(inputs()[2], 0)
        tap("Next")
        choose(inputs()[0], 2)
        inputs()[1].setText("Hi")
        tap("Confirm")
        pumpUntil(600) { "Send" in shownTexts() }
        // The click skips the looper idle that tap would run, so the blur is checked while the
        // send is still pending.
        views().first { it.isShown && it is TextView && it.text.toString() == "Send" }.performClick()
        assertEquals(View.VISIBLE, blur.visibility)
        pumpUntil(600) { "Thank you" in shownTexts() }
        // Once the completion page shows, the blur is gone again.
        assertEquals(View.GONE, blur.visibility)
    }
}
