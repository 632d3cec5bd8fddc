/*
 * Tests the web view tab against pages that the backend serves. Each test starts the backend and
 * the main activity and routes it to the index page, then drives the web view through its
 * Robolectric shadow. follow reproduces a tapped link: the client's shouldOverrideUrlLoading
 * decides first, else the url is loaded and recorded in history. tapBar finds the tab's Compose
 * bar buttons by content description. tab and detail walk two levels of fragment managers to reach
 * the page. The shadows named in @Config replace the PDF renderer classes for every test here.
 */
package li.yapp.sdk.features

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The web view tab on pages of the stand-in backend: links, PDF, form autofill, deep links, file upload. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class WebViewTest {

    /**
     * Nullable, so stopBackend does nothing when a test failed before start assigned it.
     */
    private var backend: StandInBackend? = null
    /**
     * The url that openPage routes to and that the form and deep link tests compare against.
     */
    private val page = "http://localhost:8080/pages/index.html"

    @After
    fun stopBackend() {
        backend?.stop()
    }

    /** Starts the backend (with [tabbar] as its tab bar settings, if given) and the main screen on [page]. */
    private fun start(tabbar: String? = null): ActivityController<YLMainActivity> {
        // createTempFile gives a unique name; deleting that file and making a directory with the
        // same name yields an empty directory that holds only tabbar.json. When tabbar is null,
        // extra is null and startBackend gets no directories.
        val extra = tabbar?.let { File.createTempFile("backend", "").apply { delete(); mkdirs(); File(this, "tabbar.json").writeText(it) } }
        backend = startBackend(*listOfNotNull(extra).toTypedArray())
        return openPage(mainController())
    }

    /**
     * Idles the looper so the activity's setup work runs, then routes to [page]. The router must
     * answer Success or the test fails here. It waits until the detail fragment's web view has a
     * url, which marks the page as shown for the steps that follow.
     */
    private fun openPage(controller: ActivityController<YLMainActivity>) = controller.also {
        pump()
        assertEquals("Success", YLRouter.redirectToFakeEntry(it.get(), page).toString())
        pumpUntil { detail(it.get())?.webView?.url != null }
    }

    /**
     * idle runs only what is due now and does not move the looper clock forward, unlike the
     * pumpUntil used for slower work.
     */
    private fun pump() = shadowOf(getMainLooper()).idle()

    /**
     * Looks only one level into each top fragment's children; a TabWebViewFragment nested deeper
     * is not found.
     */
    private fun tab(activity: YLMainActivity): TabWebViewFragment? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TabWebViewFragment>().firstOrNull()

    /**
     * The page's fragment is a child of the tab fragment; null until the router has added it.
     */
    private fun detail(activity: YLMainActivity): YLCustomDetailFragment? =
        tab(activity)?.childFragmentManager?.fragments?.filterIsInstance<YLCustomDetailFragment>()?.firstOrNull()

    /**
     * A main-frame GET with a user gesture and no redirect, which is what a tapped link hands the
     * client.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Taps the link [url] on the page as the web view does: its client may take it, else it loads. */
    private fun follow(webView: WebView, url: String): Boolean {
        val shadow = shadowOf(webView)
        // The shadow records no history for the first load, so the current url is pushed once;
        // without it, Back would have no entry to return to.
        if (webView.copyBackForwardList().size == 0) shadow.pushEntryToHistory(webView.url)
        // true means the client handled the link itself, as for a PDF or another app, and the web
        // view stays on its page.
        val taken = shadow.webViewClient.shouldOverrideUrlLoading(webView, request(url))
        if (!taken) {
            // Otherwise the shadow runs the client's load callbacks, and the url is loaded and
            // pushed to history, so canGoBack, goBack and goForward can move between the entries.
            shadow.performSuccessfulPageLoadClientCallbacks()
            webView.loadUrl(url)
            shadow.pushEntryToHistory(url)
        }
        pump()
        return taken
    }

    /** Taps the tab bar's button labelled [label]. */
    private fun tapBar(activity: YLMainActivity, label: String) {
        // Searches the unmerged tree, where the description sits on the node that declares it.
        // contains looks for an element of the description list equal to [label].
        fun walk(node: SemanticsNode): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
                ?: node.children.firstNotNullOfOrNull(::walk)
        // Descends the view tree to each Compose root; the first root that holds a match wins.
        fun find(v: View): SemanticsNode? = (v as? ViewRootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var node = find(tab(activity)!!.requireView())!!
        // The labelled node may not carry the click itself, so the loop climbs to the nearest
        // ancestor that has OnClick. parent!! fails the test if no ancestor has one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // The action runs the Compose handler directly; the pump lets the web view calls it
        // triggers finish.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    @Test
    fun webTabFollowsLinksGoesBackAndForwardReloadsAndOpensPdfs() {
        val activity = start().get()
        val detail = detail(activity)!!
        val webView = detail.webView!!
        assertEquals(page, webView.url)

        // false: the client let the web view load the page.
        assertFalse(follow(webView, "http://localhost:8080/pages/news.html"))
        assertEquals("http://localhost:8080/pages/news.html", webView.url)
        tapBar(activity, "Back")
        assertEquals(page, webView.url)
        tapBar(activity, "Forward")
        assertEquals("http://localhost:8080/pages/news.html", webView.url)
        // The shadow only counts reloads, so the url cannot show a reload; the count of 1 does.
        tapBar(activity, "Reload page")
        assertEquals(1, shadowOf(webView).reloadInvocations)

        // A PDF link is downloaded from the backend and shown in the PDF screen; Back closes it.
        assertTrue(follow(webView, "http://localhost:8080/pages/guide.pdf"))
        pumpUntil { detail.childFragmentManager.fragments.any { it is YLPDFFragment } }
        val pdf = detail.childFragmentManager.fragments.filterIsInstance<YLPDFFragment>().single()
        // The PDF fragment's file must hold the same text as the stub file on disk, which shows
        // that the download kept its contents.
        assertEquals(File("../stubs/backend/data/pages/guide.pdf").readText(), pdf.file!!.readText())
        assertTrue(backend!!.requests().any { it.path() == "/pages/guide.pdf" })
        // The flag is up while the PDF screen is shown. Back then closes that screen instead of
        // going back in the page history, so the url stays on the news page.
        assertTrue(detail.fragmentAdded.value)
        tapBar(activity, "Back")
        pumpUntil { detail.childFragmentManager.fragments.none { it is YLPDFFragment } }
        assertFalse(detail.fragmentAdded.value)
        assertEquals("http://localhost:8080/pages/news.html", webView.url)
    }

    @Test
    fun formFilledOnceIsOfferedAgainAfterARestart() {
        // Installed before the first activity, so that the datastore written below can use it.
        FakeAndroidKeyStore.install()
        val first = start()
        val webView = detail(first.get())!!.webView!!
        // What the page's script hands over when its form is sent.
        val form = shadowOf(webView).getJavascriptInterface(YLCustomDetailFragment.AUTO_COMPLETE_INTERFACE)
        // The interface method is found by name and called with the page url and the form fields
        // as JSON, the two strings it takes.
        form.javaClass.getMethod("onSubmit", String::class.java, String::class.java)
            .invoke(form, page, """[{"name":"name","value":"Hanako Yamada"},{"name":"email","value":"hanako@example.com"}]""")
        val file = File(application.filesDir, "datastore/web_form_auto_complete.pb")
        // The datastore writes in the background; a non-empty file means the write has reached
        // disk.
        pumpUntil { file.length() > 0 }
        // Kept encrypted: the file does not hold the values, but a new reader decrypts them.
        assertFalse(String(file.readBytes(), Charsets.ISO_8859_1).contains("Hanako"))
        // A new serializer reads the file, so the values come back without the first activity's
        // state. The result is a map keyed by page url.
        val kept = runBlocking { file.inputStream().use { WebFormAutoCompleteSerializer(application).readFrom(it) } }
        assertEquals(listOf(WebFormAutoCompleteField("name", "Hanako Yamada"), WebFormAutoCompleteField("email", "hanako@example.com")), kept[page])
        // The first activity goes through its whole lifecycle before the second is built.
        first.pause().stop().destroy()

        // Built directly rather than through start, so the backend field is not replaced and the
        // running backend serves the second activity too.
        val again = openPage(Robolectric.buildActivity(YLMainActivity::class.java).setup())
        val newView = detail(again.get())!!.webView!!
        // The page finishes loading.
        shadowOf(newView).webViewClient.onPageFinished(newView, page)
        // lastEvaluatedJavascript keeps only the latest script, so the pump waits for the one that
        // carries the saved values.
        pumpUntil { shadowOf(newView).lastEvaluatedJavascript?.contains("Hanako Yamada") == true }
        assertTrue(shadowOf(newView).lastEvaluatedJavascript.contains("hanako@example.com"))

        // Another page's form is offered nothing.
        follow(newView, "http://localhost:8080/pages/news.html")
        // On the other url the script carries an empty saved list, and none of the first page's
        // values.
        pumpUntil { shadowOf(newView).lastEvaluatedJavascript?.contains("saved=[]") == true }
        assertFalse(shadowOf(newView).lastEvaluatedJavascript.contains("Hanako"))
    }

    @Test
    fun linkToAnotherAppOpensOnlyWhenTheAllowListHasIt() {
        // replaceFirst puts the allow-list key right after the first opening brace, so the stub
        // file must begin with a JSON object.
        val tabbar = File("../stubs/backend/data/tabbar.json").readText()
            .replaceFirst("{", """{"deeplink_allow_url_list":["allowedapp://"],""")
        val activity = start(tabbar).get()
        val webView = detail(activity)!!.webView!!
        // true both times: the client takes a custom scheme link whether or not it opens it.
        assertTrue(follow(webView, "otherapp://open"))
        // A scheme not on the list starts nothing.
        assertNull(shadowOf(application).nextStartedActivity)
        assertTrue(follow(webView, "allowedapp://open"))
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("allowedapp://open", intent.dataString)
        // Opening the other app leaves the web view on its page.
        assertEquals(page, webView.url)
    }

    @Test
    fun linkToAnotherAppOpensWithoutAnAllowList() {
        val webView = detail(start().get())!!.webView!!
        assertTrue(follow(webView, "otherapp://open"))
        // With no allow list in the settings, any scheme link is opened.
        assertEquals("otherapp://open", shadowOf(application).nextStartedActivity.dataString)
    }

    @Test
    fun fileUploadAsksForStorageThenOpensTheChooser() {
        val activity = start().get()
        val webView = detail(activity)!!.webView!!
        val chrome = shadowOf(webView).webChromeClient
        // FileChooserParams is abstract. This one asks for images without capture, and its
        // createIntent gives the GET_CONTENT intent that the last assertion checks.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // The callback does nothing, since no file is ever chosen here; the Boolean says whether
        // the chrome client took the request.
        fun choose() = chrome.onShowFileChooser(webView, {}, params)
        // Each call must meet a missing storage permission: choose returns false and requests it,
        // and the answer follows. It returns the permission dialog's argument strings joined
        // together, so the caller can look for a message.
        fun answer(granted: Boolean): String {
            assertFalse(choose())
            val asked = shadowOf(activity).lastRequestedPermission
            assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
            // The grant goes to the application shadow before the result is delivered, so a
            // permission check made while handling the result agrees with it.
            if (granted) shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // The answer comes back as the platform delivers it, which also ends the request.
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(Int::class.java, asked.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))))
            pump()
            // The cast fails the test if another kind of fragment holds the tag.
            val dialog = detail(activity)!!.childFragmentManager.findFragmentByTag("DIALOG_TAG_PERMISSION") as YLMessageDialog
            val args = dialog.requireArguments()
            // dismissNow removes the dialog at once, so the next answer's lookup finds the new
            // dialog and not this one.
            dialog.dismissNow()
            // getString returns null for an argument that is not a string, and orEmpty turns that
            // into empty text.
            return args.keySet().joinToString { args.getString(it).orEmpty() }
        }
        // Denial comes first because the grant stays for the rest of the test; the final choose
        // relies on it.
        assertTrue(answer(false).contains(activity.getString(R.string.not_found_storage_permission)))
        assertTrue(answer(true).contains(activity.getString(R.string.prompt_to_restart_upload)))

        // With the permission, the page's chooser opens (its answer needs the platform's web view).
        assertTrue(choose())
        // The chooser's intent is started for a result, so it appears in the for-result queue and
        // not among plain starts.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
