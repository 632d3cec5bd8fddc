/*
 * Drives the e-book screens end to end under Robolectric, with StandInBackend serving the ebook
 * content on port 8080 and shadowed PdfRenderer and PdfDocument classes. Each test starts the
 * backend, opens the main screen and taps through the shelf to a reader. From there it acts
 * through the Compose semantics tree, finding nodes by text, content description or action and
 * invoking those actions or dispatching MotionEvents. Robolectric advances the main looper only
 * when told to, so pumpUntil idles it in short rounds until a condition holds. Activities built
 * through open are recorded, so the teardown can end them before the backend stops.
 */
package li.yapp.sdk.features

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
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
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity
import li.yapp.start.StartDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The e-book shelf, a book's detail, the reader and the pdf.js reader, against the stand-in backend's ebook content. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRendererPage::class, ShadowPdfDocument::class])
class EbookTest {

    /**
     * This is read on each access, because Robolectric makes a new application for each test.
     */
    private val application get() = RuntimeEnvironment.getApplication() as YappliApplication
    /**
     * Stays null until a test calls startBackend, so the teardown stops only a backend that was
     * started.
     */
    private var backend: StandInBackend? = null

    /**
     * Holds every activity built by open, in order; the teardown ends them all, and the PDF reader
     * test ends its own early.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stopBackend() {
        // The screens end and the main looper runs dry: Compose's main dispatcher, shared by the
        // tests, would otherwise keep a dispatch that Robolectric's reset drops, and stop.
        started.forEach { it.pause().stop().destroy() }
        // Twenty rounds of idling with 10 ms sleeps, about 200 ms in all, let work that background
        // threads post during teardown reach the looper and run.
        repeat(20) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        backend?.stop()
    }

    private fun startBackend() {
        backend = StandInBackend().also {
            // Port 8080 matches the localhost URLs that the tests assert. The data paths are
            // relative to the test's working directory.
            it.start(8080, File("../stubs/backend/ebook"), File("../stubs/backend/data"))
        }
    }

    private fun pumpUntil(done: () -> Boolean) {
        // Runs at most 1200 rounds of 25 ms, about 30 seconds. It returns quietly on timeout, so
        // the assertion after each call is what reports a failure.
        repeat(1200) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            // The sleep gives coroutine and network threads time to post their results to the main
            // looper.
            Thread.sleep(25)
        }
    }

    /**
     * Flattens the view tree depth-first with each parent before its children, so first-match
     * lookups pick the outermost view.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun tapText(activity: Activity, text: String) {
        // Waits for the text to appear, since screens fill in only after the backend answers.
        pumpUntil { views(activity.window.decorView).any { it is TextView && it.text == text } }
        views(activity.window.decorView).first { it is TextView && it.text == text }.performClick()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Compose hosts show up in the view tree as ViewRootForTest. The unmerged tree keeps each
        // node's own text and actions apart from its parent's.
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
    private fun openReader(main: Activity, book: String, button: String = "Read", reader: Class<*> = YLBookReaderActivity::class.java): Intent {
        tapText(main, book)
        pumpUntil { views(main.window.decorView).any { it is Button && it.text == button } }
        views(main.window.decorView).first { it is Button && it.text == button }.performClick()
        // The click only asks for the reader to start. Robolectric records that intent instead of
        // starting the activity, so the test reads it here and builds the activity itself.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(reader.name, intent.component?.className)
        return intent
    }

    /**
     * setup takes the activity through its start-up to visible. The controller is kept so the
     * activity can be ended later.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

    private fun mainScreen(): Activity {
        // Loads the tab bar settings first, blocking, so they are ready when the main screen is
        // created.
        runBlocking { application.component.tabBarSettingsRepositoryProvider.get().load() }
        return open(YLMainActivity::class.java, null)
    }

    @Test
    fun imageBookOpensFromTheShelfTurnsItsPagesAndReopensOnTheLastPage() {
        startBackend()
        val intent = openReader(mainScreen(), "Harbor picture book")
        val reader = open(YLBookReaderActivity::class.java, intent)
        // The reader is ready once page 1's image description is in the semantics tree.
        pumpUntil { "ページ1の画像" in shown(reader) }
        assertTrue(shown(reader).toString(), "ページ1の画像" in shown(reader))

        // The pager turns to the next page; closing saves it, and the book reopens there.
        nodes(reader).first { SemanticsActions.PageRight in it.config }.config[SemanticsActions.PageRight].action!!.invoke()
        pumpUntil { "ページ2の画像" in shown(reader) }
        // The first clickable node is taken as the close button.
        nodes(reader).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { reader.isFinishing }
        assertTrue(reader.isFinishing)

        // Reopening with the same intent must land on page 2, the page that was saved when the
        // reader closed.
        val reopened = open(YLBookReaderActivity::class.java, intent)
        pumpUntil { "ページ2の画像" in shown(reopened) }
        assertTrue(shown(reopened).toString(), "ページ2の画像" in shown(reopened))
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun pageZoomsWithTwoFingersDoubleTapsStepTheZoomAndATapResetsIt() {
        startBackend()
        val reader = open(YLBookReaderActivity::class.java, openReader(mainScreen(), "Harbor picture book"))
        pumpUntil { "ページ1の画像" in shown(reader) }
        // Robolectric runs no frame by itself: the page is laid out before it is measured.
        val pageWidth = { views(reader.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            nodes(reader).first { "ページ1の画像" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot.width }
        // The page width at zoom 1, the reference for every later check.
        val width = pageWidth()

        // Two fingers move apart, up and down from the middle: the page grows with them.
        val view = views(reader.window.decorView).first { it is ViewRootForTest }
        // Both fingers sit on the vertical centre line of the Compose view.
        val (x, y) = view.width / 2f to view.height / 2f
        // One down time serves the whole gesture, as MotionEvent expects for the events of one
        // stream.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, spread: Float, fingers: Int = 2) {
            val ids = Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // (it * 2 - 1) gives -1 for finger 0 and +1 for finger 1. One finger sits spread above
            // the centre and the other spread below, so they are 2 * spread apart.
            val places = Array(fingers) { MotionEvent.PointerCoords().apply { this.x = x; this.y = y + (it * 2 - 1) * spread } }
            view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, fingers, ids, places, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 20f, fingers = 1)
        // The second finger goes down, with pointer index 1 shifted into the action's index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 20f + it * 10f) }
        // After ten moves the spread has gone from 20 to 120, so the fingers have gone from 40 to
        // 240 pixels apart, six times as far. The check only asks for more than double the width.
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120f)
        touch(MotionEvent.ACTION_UP, 120f, fingers = 1)
        pumpUntil { pageWidth() > width * 2 }
        assertTrue("${pageWidth()} of $width", pageWidth() > width * 2)

        // A tap puts it back (and shows the overlay).
        touchPage(reader)
        // The check is exact equality: the tap must bring the width back to the zoom-1 value.
        pumpUntil { pageWidth() == width }
        assertEquals(width, pageWidth())

        // Each double tap (the second touch 150 ms after the first) doubles the zoom up to 8; the next puts it back.
        var at = time + 1000
        // The expected widths are width * 2, * 4 and * 8, then width again once the zoom wraps
        // back to 1.
        listOf(2f, 4f, 8f, 1f).forEach { zoom ->
            listOf(0L, 50L, 200L, 250L).zip(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).let { it + it }).forEach { (after, action) ->
                view.dispatchTouchEvent(MotionEvent.obtain(at, at + after, action, x, y, 0))
            }
            at += 1000
            pumpUntil { pageWidth() == width * zoom }
            assertEquals(width * zoom, pageWidth())
        }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Config(qualifiers = "land")
    @Test
    fun inLandscapeThePagesScrollInAListThatTheLabelFollowsTheSliderSnapsAndDoubleTapsZoom() {
        startBackend()
        val reader = open(YLBookReaderActivity::class.java, openReader(mainScreen(), "Harbor picture book"))
        pumpUntil { "ページ1の画像" in shown(reader) }
        // Robolectric runs no frame by itself: the list is laid out before it is read.
        val label = { views(reader.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }; shown(reader) }
        // The tap shows the overlay, which holds the page label.
        touchPage(reader)
        pumpUntil { "1/3" in label() }
        assertTrue(shown(reader).toString(), "1/3" in shown(reader))

        // The list (not a pager) moves on by half a page: the label names both pages that show.
        assertTrue(nodes(reader).none { SemanticsActions.PageRight in it.config })
        // Scrolls the list 240 pixels along x, which should leave parts of pages 1 and 2 on
        // screen.
        nodes(reader).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(240f, 0f)
        pumpUntil { "1-2/3" in label() }
        assertTrue(shown(reader).toString(), "1-2/3" in shown(reader))

        // The slider sets the last page: the list snaps to it.
        nodes(reader).first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(2f)
        // A slider value of 2 is the third page counted from 0, which the label shows as 3/3.
        pumpUntil { "3/3" in label() }
        assertTrue(shown(reader).toString(), "3/3" in shown(reader))

        // A double tap doubles the list's zoom, and a tap puts it back.
        val width = { label(); nodes(reader).first { "ページ3の画像" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot.width }
        // Page 3's width at zoom 1. The width lambda calls label first, so the tree is laid out
        // before the bounds are read.
        val shownWidth = width()
        val view = views(reader.window.decorView).first { it is ViewRootForTest }
        // The double tap is timed one second ahead, so it does not pair with the tap that opened
        // the overlay.
        val time = SystemClock.uptimeMillis() + 1000
        listOf(0L, 50L, 200L, 250L).zip(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).let { it + it }).forEach { (after, action) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + after, action, view.width / 2f, view.height / 2f, 0))
        }
        pumpUntil { width() == shownWidth * 2 }
        assertEquals(shownWidth * 2, width())
        touchPage(reader)
        pumpUntil { width() == shownWidth }
        assertEquals(shownWidth, width())
    }

    @Test
    fun bookWhosePagesAreMissingShowsTheErrorAndLoadsAgain() {
        startBackend()
        // This book's pages can't be loaded from the backend, so the reader shows its error and a
        // Reload action.
        val intent = openReader(mainScreen(), "Lost pages")
        val reader = open(YLBookReaderActivity::class.java, intent)
        pumpUntil { "Reload" in shown(reader) }
        assertTrue(shown(reader).toString(), "Reload" in shown(reader))

        // Counts the preview requests made before the reload, so exactly one more is expected
        // after it.
        val before = backend!!.requests().count { it.path == "/book/missing1/preview" }
        // The first clickable node is taken as the Reload action.
        nodes(reader).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { backend!!.requests().count { it.path == "/book/missing1/preview" } > before }
        assertEquals(before + 1, backend!!.requests().count { it.path == "/book/missing1/preview" })
    }

    /** Touches the reader's page once: the overlay with the slider, page label and icons shows. */
    private fun touchPage(reader: Activity) {
        // The first Compose root takes the touch at its centre.
        val view = views(reader.window.decorView).first { it is ViewRootForTest }
        // Down and up share one down time and are 50 ms apart, which makes a single tap.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, view.width / 2f, view.height / 2f, 0))
        }
    }

    @Test
    fun imageBookIsDrawnIntoAPdfInDownloads() {
        startBackend()
        StartDevice.addDownloads()
        val intent = openReader(mainScreen(), "Harbor picture book")
        val reader = open(YLBookReaderActivity::class.java, intent)
        pumpUntil { "ページ1の画像" in shown(reader) }
        touchPage(reader)
        pumpUntil { "1/3" in shown(reader) }
        assertTrue(shown(reader).toString(), "1/3" in shown(reader))

        // The download icon: the overlay's last clickable, after the close button and the grid icon.
        nodes(reader).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for any toast to show, then checks its text.
        pumpUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The book was saved to Downloads.", ShadowToast.getTextOfLatestToast())

        // A PDF with one page for each of the book's pages, at the page image's size.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Harbor picture book.pdf")
        // Reads the saved file back: three pages, and page 3 (index 2) is 320 by 200.
        val pdf = PdfRenderer(ParcelFileDescriptor.open(saved, ParcelFileDescriptor.MODE_READ_ONLY))
        assertEquals(3, pdf.pageCount)
        assertEquals(listOf(320, 200), pdf.openPage(2).let { listOf(it.width, it.height) })
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun gridOfAnImageBookOpensTheReaderOnTheChosenPage() {
        startBackend()
        val reader = open(YLBookReaderActivity::class.java, openReader(mainScreen(), "Harbor picture book"))
        pumpUntil { "ページ1の画像" in shown(reader) }
        touchPage(reader)
        pumpUntil { "1/3" in shown(reader) }

        // The grid icon: the overlay's clickable after the close button.
        nodes(reader).filter { SemanticsActions.OnClick in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        // Finds every node whose description names page 3. The lazy grid holds only the cells it
        // has laid out.
        val third = { nodes(reader).filter { "ページ3の画像" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // Robolectric runs no frame by itself: the lazy grid composes its cells when it is laid out.
        pumpUntil { views(reader.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }; third().isNotEmpty() }
        var cell = third().first()
        // The description sits on an image inside the cell, so the walk climbs through parents to
        // the node that holds the click.
        while (SemanticsActions.OnClick !in cell.config) cell = cell.parent!!
        cell.config[SemanticsActions.OnClick].action!!.invoke()

        // A node with PageRight means the pager shows again, so the grid has closed.
        pumpUntil { nodes(reader).any { SemanticsActions.PageRight in it.config } }
        touchPage(reader)
        pumpUntil { "3/3" in shown(reader) }
        assertTrue(shown(reader).toString(), "3/3" in shown(reader))
        // The overlay shows at the bottom of the reader, as tall as what it holds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        views(reader.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        val label = nodes(reader).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "3/3" } }
        // The label's top must lie below half the height of the Compose root.
        assertTrue(label.boundsInRoot.toString(), label.boundsInRoot.top > views(reader.window.decorView).first { it is ViewRootForTest }.height / 2)
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun pdfBookIsDownloadedAndItsPagesTurnAndItsGridOpensAPage() {
        startBackend()
        val reader = open(YLBookReaderActivity::class.java, openReader(mainScreen(), "Colour PDF book"))
        // The pages come from ShadowPdfRenderer: the file's three pages, each one plain colour.
        pumpUntil { nodes(reader).any { SemanticsActions.PageRight in it.config } }
        // Turns from page 1 to page 2 before the overlay and its label are shown.
        nodes(reader).first { SemanticsActions.PageRight in it.config }.config[SemanticsActions.PageRight].action!!.invoke()
        touchPage(reader)
        pumpUntil { "2/3" in shown(reader) }
        assertTrue(shown(reader).toString(), "2/3" in shown(reader))
        // The PDF was fetched from the backend.
        assertTrue(backend!!.requests().any { it.path == "/books/sample.pdf" })

        // The grid (the overlay's clickable after the close button): its third cell opens page 3.
        nodes(reader).filter { SemanticsActions.OnClick in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        // Finds the nodes whose texts include the exact text "3".
        val third = { nodes(reader).filter { "3" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        pumpUntil { views(reader.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }; third().isNotEmpty() }
        // Each cell also holds an unseen "3", the page count that sizes its badge: the last is page 3's.
        var cell = third().last()
        while (SemanticsActions.OnClick !in cell.config) cell = cell.parent!!
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        pumpUntil { nodes(reader).any { SemanticsActions.PageRight in it.config } }
        touchPage(reader)
        pumpUntil { "3/3" in shown(reader) }
        assertTrue(shown(reader).toString(), "3/3" in shown(reader))

        // The reader ends: the PDF's renderer, and with it the file, is closed.
        val renderer = ShadowPdfRenderer.last!!
        // Ends the reader through its controller and removes it from started, so the teardown does
        // not end it a second time.
        started.removeAt(started.lastIndex).pause().stop().destroy()
        // ShadowPdfRenderer.last is the renderer made most recently, and closed records that close
        // was called on it.
        assertTrue(renderer.closed)
    }

    @Test
    fun pdfBookIsSavedInDownloadsThroughTheDownloadManager() {
        startBackend()
        // The reader's use case gets the book as loaded.
        val book = BookPdfPagesData("pdf1", "Colour PDF book", BindingDirection.Left, PagingType.Slider,
            ScrollDirection.Horizontal, true, false, null, "http://localhost:8080/books/sample.pdf", NoPages)
        // Collects every state that the download flow emits.
        val states = mutableListOf<BookDataLoadingState<Unit>>()
        // The flow runs on an IO coroutine while this thread drives the looper and the downloads.
        val job = CoroutineScope(Dispatchers.IO).launch { application.component.bookReaderUseCase().downloadBook(book).toList(states) }
        // The system's download service fetches what the app enqueued.
        pumpUntil { StartDevice.runDownloads(application); job.isCompleted }

        // Reads the first request that was enqueued with the shadowed DownloadManager.
        val request = shadowOf(shadowOf(application.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertEquals("http://localhost:8080/books/sample.pdf", request.uri.toString())
        assertEquals("Colour PDF book.pdf", request.destination.lastPathSegment)
        assertEquals("application/pdf", request.mimeType.toString())
        // Only the last two states are checked, so the number of earlier progress states doesn't
        // matter.
        assertEquals(listOf(BookDataLoadingState.Loading(100), BookDataLoadingState.Loaded(Unit)), states.takeLast(2))
        // A PDF file starts with the bytes %PDF. ISO-8859-1 maps each byte to one char, so the
        // binary reads as text without decoding errors.
        assertTrue(File(request.destination.path!!).readText(Charsets.ISO_8859_1).startsWith("%PDF"))

        // A PDF that the backend lacks: the download service reports it failed, and so does the flow.
        val failed = mutableListOf<BookDataLoadingState<Unit>>()
        // Only the URL changes; every other field of the book stays the same.
        val missing = book.copy(url = "http://localhost:8080/books/missing.pdf")
        val second = CoroutineScope(Dispatchers.IO).launch { application.component.bookReaderUseCase().downloadBook(missing).toList(failed) }
        pumpUntil { StartDevice.runDownloads(application); second.isCompleted }
        assertTrue(failed.toString(), failed.last() is BookDataLoadingState.Error)
    }

    /** A PDF whose pages the download does not read. */
    private object NoPages : PdfPages.Source {
        /**
         * pageCount is 1, while pageSize and render throw, so a download that drew pages would
         * fail this test.
         */
        override val pageCount = 1
        override fun pageSize(index: Int) = throw UnsupportedOperationException()
        override fun render(index: Int, width: Int, height: Int) = throw UnsupportedOperationException()
        override fun getPage(index: Int) = null
        override fun close() = Unit
    }

    @Test
    fun pdfJsReaderShowsTheViewerPageAndOpensItsLinksWithTheUtmParameters() {
        startBackend()
        val intent = openReader(mainScreen(), "Colour PDF book", "Read in the viewer", YLPdfJsReaderActivity::class.java)
        val reader = open(YLPdfJsReaderActivity::class.java, intent)
        // The shadow records the URLs that the WebView was asked to load.
        val web = shadowOf(reader.binding.webView)
        pumpUntil { web.lastLoadedUrl != null }
        // The viewer page gets the PDF's URL as its file parameter.
        assertEquals("http://localhost:8080/viewer?file=http://localhost:8080/books/sample.pdf", web.lastLoadedUrl)

        // Calls the deprecated String form of shouldOverrideUrlLoading. True means the app handled
        // the link itself.
        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(reader.binding.webView, "http://localhost:8080/pages/news.html"))
        val opened = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link opens in a view intent with utm_source=app and utm_medium=book added.
        assertEquals("http://localhost:8080/pages/news.html?utm_source=app&utm_medium=book", opened.dataString)
    }

    @Test
    fun pdfJsReaderWithoutAViewerPageOffersReload() {
        startBackend()
        // A minimal entry whose single text/html link is one the backend can't serve.
        val entry = """{"link":[{"href":"http://localhost:8080/book/missing1/preview","type":"text/html"}]}"""
        // The activity is opened straight from an intent that carries this entry, without going
        // through the shelf.
        val reader = open(YLPdfJsReaderActivity::class.java, Intent().putExtra("entry", entry))
        tapText(reader, "Reload")
        // Two requests are expected: the first load and the reload.
        pumpUntil { backend!!.requests().count { it.path == "/book/missing1/preview" } == 2 }
        assertEquals(2, backend!!.requests().count { it.path == "/book/missing1/preview" })
    }
}
