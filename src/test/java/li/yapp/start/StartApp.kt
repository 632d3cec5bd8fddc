/*
 * Runs the whole app as a scripted session inside one Robolectric test and reports where it ended.
 * start reads system properties and brings up the backend and device fakes. It then alternates one
 * action (open, tab, link, web step, form, typing, tap, restart) with settle, which pumps the main
 * looper, builds each activity the app starts and hands back results until the state stops
 * changing. controllers, callers, others, problems and linkResult are the shared state. Actions
 * record failures in problems instead of throwing, so the run always reaches report, and top()
 * picks the activity that every action works on.
 */
package li.yapp.start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.features.FakeAndroidKeyStore
import li.yapp.sdk.features.ShadowPdfDocument
import li.yapp.sdk.features.ShadowPdfRenderer
import li.yapp.sdk.features.ShadowPdfRendererPage
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.BindException
import java.time.Duration

/**
 * The start command (README "Start"), run by `mvn -B -q -Pstart test` only: starts the stand-in
 * backend, launches the app from [YLSplashActivity], follows the activities it starts until things
 * settle, optionally switches tab (`-Dstart.tab=N`), opens a link (`-Dstart.link=URL`), takes steps in the shown web view
 * (`-Dstart.web=STEP,...`: a link followed, or a text tapped), sends its form (`-Dstart.form=name=value,...`), types into
 * inputs (`-Dstart.type=id=text,...`) and taps shown texts in turn (`-Dstart.tap=text,...`, where
 * a step `id=text` types, into the first empty shown input with that id; `@touch` touches the middle
 * of the screen and `@N` clicks its N-th clickable Compose node in reading order, from the end when N
 * is negative), and
 * then reports the screen to stdout and `target/start/screen.txt`, with a picture in
 * `target/start/screen.png`. `-Dstart.backend=off` starts no backend; `-Dstart.content=NAME` lays
 * the content of `stubs/backend/NAME` over the backend's data; `-Dstart.restart=yes` then starts the
 * app again from its splash and opens the link again; Health Connect holds the steps of its `steps.txt` or of
 * `-Dstart.steps` ([StartHealth]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPlayServices::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class, ShadowPdfDocument::class])
class StartApp {

    /**
     * A getter, so each read asks Robolectric for the application of the running test.
     */
    private val application: Application get() = RuntimeEnvironment.getApplication()

    /** The activities built so far, oldest first. */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The stand-in backend, while it runs. */
    private var backend: StandInBackend? = null

    /** What opening `start.link` answered, reported with the screen. */
    private var linkResult: String? = null

    /** The intents started that name no activity of the app (a permission request, a dial), by action and data. */
    private val others = mutableListOf<String>()

    /** Each activity started for a result: the one that started it, and its intent. */
    private val callers = mutableMapOf<ActivityController<out Activity>, Pair<ActivityController<out Activity>, android.content.Intent>>()

    /** What went wrong on the way, reported with the screen. */
    private val problems = mutableListOf<String>()

    @Test
    fun start() {
        // Any value but exactly off keeps the backend on; the other properties count as unset when
        // blank.
        val backendOn = System.getProperty("start.backend", "on") != "off"
        val tab = System.getProperty("start.tab").orEmpty().trim()
        val link = System.getProperty("start.link").orEmpty().trim()
        // A blank start.out falls back to defaultOut, which depends on the working directory.
        val out = File(System.getProperty("start.out")?.takeIf { it.isNotBlank() } ?: defaultOut())
        out.mkdirs()

        // The backend comes first, so the splash's first requests can reach it.
        if (backendOn) startBackend()
        // A bad steps value is recorded, and the session goes on without it.
        runCatching { StartHealth.put(contentDir(), System.getProperty("start.steps").orEmpty().trim()) }
            .onFailure { problems += "start.steps: ${brief(it)}" }
        StartDevice.createProviders(application)
        StartDevice.addDownloads()
        // The key store that keeps the web form values encrypted, which Robolectric lacks.
        FakeAndroidKeyStore.install()
        // The finally block stops the backend even when an action or the report throws, which
        // frees the port.
        try {
            // A null intent builds the splash as a plain launch, without extras, and also gives it
            // no caller to return a result to.
            open(YLSplashActivity::class.java.name, null)
            settle()

            if (tab.isNotEmpty()) {
                switchTab(tab)
                settle()
            }
            if (link.isNotEmpty()) {
                openLink(link)
                settle()
                // Robolectric completes no page load by itself, so after a link the finished load
                // is reported by hand, and finishPageLoad settles again.
                finishPageLoad()
            }
            // ifEmpty turns a blank property into null, so the let block runs only when a value
            // was given.
            System.getProperty("start.push").orEmpty().trim().ifEmpty { null }?.let {
                runCatching { StartNotifications.push(application, it) }.onFailure { problems += "push: ${brief(it)}" }
                settle()
            }
            System.getProperty("start.geofence").orEmpty().trim().ifEmpty { null }?.let {
                runCatching { StartNotifications.geofence(application, it) }.onFailure { problems += "geofence: ${brief(it)}" }
                settle()
            }
            if (System.getProperty("start.notification") == "open") {
                if (!StartNotifications.openNewest(application)) problems += "no notification to open"
                settle()
            }
            // A step that holds a dot or a colon is treated as a link, any other as text to tap.
            // For example, news.html is followed, while Back is tapped.
            System.getProperty("start.web").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
                val step = it.trim()
                if (step.contains('.') || step.contains(':')) follow(step) else tap(step)
                settle()
            }
            System.getProperty("start.form").orEmpty().trim().ifEmpty { null }?.let {
                sendForm(it)
                settle()
            }

            // Only entries that hold = are used. The text after the first = is kept untrimmed, so
            // it may hold more = signs and leading spaces. No settle runs between typed entries.
            System.getProperty("start.type").orEmpty().split(',').filter { it.contains('=') }.forEach {
                type(it.substringBefore('=').trim(), it.substringAfter('='))
            }
            // The checks go in order: a trailing () calls a script, web: follows a link, = types,
            // and anything else taps. The = check runs on the untrimmed entry, after the first
            // two.
            System.getProperty("start.tap").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
                when {
                    it.trim().endsWith("()") -> callScript(it.trim())
                    it.trim().startsWith("web:") -> follow(it.trim().removePrefix("web:"))
                    it.contains('=') -> type(it.substringBefore('=').trim(), it.substringAfter('='))
                    else -> tap(it.trim())
                }
                settle()
            }

            if (System.getProperty("start.restart") == "yes") {
                // The app starts again from its splash, as after a restart; its stored data stays.
                top()?.finish()
                open(YLSplashActivity::class.java.name, null)
                settle()
                if (link.isNotEmpty()) {
                    openLink(link)
                    settle()
                    finishPageLoad()
                }
            }

            // Drawn first: Robolectric draws no frame by itself, and drawing runs the layout that
            // composes lazy rows' items, whose texts the report then lists.
            saveScreen(File(out, "screen.png"))
            // report runs after saveScreen, so the layout done by drawing has already composed the
            // lazily built items whose texts it lists.
            val report = report(backendOn)
            print(report)
            File(out, "screen.txt").writeText(report)
        } finally {
            backend?.stop()
        }
    }

    /**
     * start.data wins; otherwise the first of the two relative dirs that exists. first throws when
     * neither exists.
     */
    private fun dataDir(): File = File(System.getProperty("start.data")?.takeIf { it.isNotBlank() }
        ?: listOf("../stubs/backend/data", "stubs/backend/data").first { File(it).isDirectory })

    /** The content dir that `start.content` names, or null. */
    private fun contentDir(): File? =
        System.getProperty("start.content").orEmpty().trim().ifEmpty { null }?.let { File(dataDir().parentFile, it) }

    /**
     * contentDir is listed before dataDir in what the backend serves; with no start.content it is
     * left out.
     */
    private fun startBackend() {
        val dirs = listOfNotNull(contentDir(), dataDir())
        try {
            backend = StandInBackend().also { it.start(PORT, *dirs.toTypedArray()) }
        } catch (e: BindException) {
            problems += "the stand-in backend could not bind port $PORT (${e.message}); whatever listens there answers"
        }
    }

    /**
     * The output sits beside the stubs directory's parent when run from a module, else under the
     * current directory.
     */
    private fun defaultOut(): String =
        if (File("../stubs").isDirectory) "../target/start" else "target/start"

    /** Builds the activity [className] with [intent] through setup; a failure is reported. */
    private fun open(className: String, intent: android.content.Intent?) {
        // Kept outside the try, so a failed setup can take the controller out of the list again.
        var controller: ActivityController<out Activity>? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(className) as Class<Activity>
            // Taken before the new controller is added, so previous is the newest activity still
            // alive, which is the one that started this one.
            val previous = controllers.lastOrNull { !it.get().isDestroyed }
            controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
            controllers += controller
            // Only activities opened with an intent get a caller entry, so deliverResults never
            // returns a result from the first splash.
            if (previous != null && intent != null) callers[controller] = previous to intent
            controller.setup()
            // The previous activity leaves only after the new one has been set up, so it stays
            // alive until its successor is shown.
            previous?.let { leave(it) }
        } catch (e: Throwable) {
            // A screen that failed to come up is not on top; the report names it here.
            controller?.let { controllers -= it }
            problems += "could not open $className: ${brief(e)}"
        }
    }

    /** Takes [controller]'s activity out of the foreground, as a newer one covers it. */
    private fun leave(controller: ActivityController<out Activity>) {
        runCatching {
            val activity = controller.get()
            // A finishing activity is destroyed; any other is only stopped, so deliverResults can
            // restart it later.
            if (activity.isFinishing) controller.pause().stop().destroy() else controller.pause().stop()
        }.onFailure { problems += "leaving ${controller.get().javaClass.name} failed: $it" }
    }

    /**
     * Runs the main looper, with short sleeps while other threads work, and follows each activity
     * started, until nothing has changed for [QUIET_MS] or [BOUND_MS] has passed.
     */
    private fun settle() {
        // The loop runs until state() has been unchanged for QUIET_MS of counted steps or BOUND_MS
        // of wall time has passed. With STEP_MS 100 and QUIET_MS 3000, thirty unchanged steps in a
        // row end it, and a change at step 29 starts the count again; at most 15 s is spent.
        val looper = shadowOf(getMainLooper())
        val started = System.currentTimeMillis()
        var quiet = 0L
        var last = state()
        while (System.currentTimeMillis() - started < BOUND_MS && quiet < QUIET_MS) {
            try {
                // A throwing looper task is recorded, and the loop goes on with the next.
                looper.idle()
            } catch (e: Throwable) {
                problems += "the main looper threw: ${brief(e)}"
            }
            // A delivered result or a newly built activity goes straight to the next turn with
            // quiet reset and no sleep, so a chain of screens is followed quickly.
            if (deliverResults()) {
                quiet = 0
                continue
            }
            // Reading removes the intent from the application shadow's queue, so each start is
            // handled once.
            val next = shadowOf(application).nextStartedActivity
            if (next != null) {
                val className = next.component?.className
                // An intent naming a class is built as an activity. Any other goes to
                // answerPermissions, and when that declines it is recorded in others by its action
                // and data.
                if (className != null) open(className, next) else if (!answerPermissions(next)) others += listOfNotNull(next.action, next.dataString).joinToString(" ")
                quiet = 0
                continue
            }
            StartDevice.runDownloads(application)
            Thread.sleep(STEP_MS)
            // The main looper's clock keeps step with the real one, so delayed work runs too.
            runCatching { looper.idleFor(Duration.ofMillis(STEP_MS)) }
                .onFailure { problems += "the main looper threw: $it" }
            // Each quiet turn also lays out Compose and draws one frame, since work waiting on
            // layout or drawing would otherwise never run.
            layOutCompose()
            drawFrame()
            val now = state()
            // quiet grows only by STEP_MS per turn; time spent idling, laying out or drawing is
            // not counted, so the real quiet span exceeds QUIET_MS.
            if (now == last) quiet += STEP_MS else quiet = 0
            last = now
        }
    }

    /**
     * Hands the result of each finished activity to the activity that started it, which comes to
     * the front again, as Android does; true when there was one.
     */
    private fun deliverResults(): Boolean {
        // filter copies the finishing activities' keys into a new list before filterNot runs.
        // filterNot then drops, and removes from callers, every entry whose caller is itself
        // finishing; those activities get no result.
        val done = callers.keys.filter { it.get().isFinishing }
            .filterNot { callers.getValue(it).first.get().isFinishing.also { gone -> if (gone) callers.remove(it) } }
        done.forEach { controller ->
            val (caller, intent) = callers.remove(controller) ?: return@forEach
            val finished = shadowOf(controller.get())
            runCatching {
                // The finished activity is destroyed before its caller sees the result.
                controller.pause().stop().destroy()
                shadowOf(caller.get()).receiveResult(intent, finished.resultCode, finished.resultIntent)
                // restart then resume brings the caller back to the front; a caller that is
                // finishing stays down.
                if (!caller.get().isFinishing) caller.restart().resume()
            }.onFailure { problems += "returning to ${caller.get().javaClass.name} failed: ${brief(it)}" }
        }
        return done.isNotEmpty()
    }

    /**
     * Answers the top activity's permission request as the member does, when `-Dstart.permissions`
     * is `grant` or `deny`; false (the request stays unanswered) otherwise.
     */
    private fun answerPermissions(intent: android.content.Intent): Boolean {
        // Any value other than grant or deny leaves the request unanswered, and settle then
        // records it in others.
        val answer = System.getProperty("start.permissions").orEmpty()
        if (intent.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS || answer !in listOf("grant", "deny")) return false
        val activity = top() ?: return false
        // With no recorded request, false is returned, and the intent is listed in others.
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        if (answer == "grant") shadowOf(application).grantPermissions(*request.requestedPermissions)
        val result = if (answer == "grant") android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        // The permission dialog paused the screen; it resumes once answered.
        val controller = controllers.lastOrNull { it.get() === activity }
        controller?.pause()
        // Every requested permission gets the same answer, as an array sized to the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        controller?.resume()
        // The answer is listed in others, so the report shows that a request was made and how it
        // was answered.
        others += intent.action + if (answer == "grant") " (granted)" else " (denied)"
        return true
    }

    /**
     * Lays out the top activity's Compose views, which drawing does on a device: Robolectric draws
     * no frame, and content composed after the first layout (lazy rows, pagers) waits on it.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOutCompose() {
        // A failure here is dropped without a problem entry, since it repeats on every quiet turn
        // of settle.
        runCatching { top()?.window?.decorView?.let(::composeRoots)?.forEach { it.measureAndLayoutForTest() } }
    }

    /** The Compose screens under [v], [v] itself included. */
    private fun composeRoots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())

    /** What [settle] watches: the activities, their finishing, the latest toast, the requests. */
    private fun state(): List<Any?> = listOf(
        controllers.map { it.get().isFinishing },
        ShadowToast.getTextOfLatestToast(),
        backend?.requests()?.size,
        top()?.let { fragmentLines(it).size },
    )

    /** The activity on top: the newest that is not finishing, else the newest. */
    private fun top(): Activity? =
        controllers.map { it.get() }.lastOrNull { !it.isFinishing } ?: controllers.lastOrNull()?.get()

    private fun switchTab(value: String) {
        // return run records the problem and leaves with Unit; the later helpers use the same
        // pattern.
        val activity = top() ?: return run { problems += "no activity to switch tab in" }
        val index = value.toIntOrNull() ?: return run { problems += "start.tab is not a number: $value" }
        // The id is looked up by name; 0 means that the app has no such id, and bar is then null.
        val id = activity.resources.getIdentifier("tab_bar", "id", activity.packageName)
        val bar = if (id != 0) activity.findViewById<View>(id) else null
        when {
            bar !is ViewGroup -> problems += "no tab bar (R.id.tab_bar) in ${activity.javaClass.name}"
            // For example, with 5 tabs the indexes 0 to 4 are valid, and 5 is recorded as a
            // problem.
            index !in 0 until bar.childCount -> problems += "no tab $index: the tab bar has ${bar.childCount}"
            else -> runCatching { bar.getChildAt(index).performClick() }
                .onFailure { problems += "clicking tab $index threw: ${brief(it)}" }
        }
    }

    /** Puts [text] into the top activity's input whose id is named [idName]. */
    private fun type(idName: String, text: String) {
        val activity = top() ?: return run { problems += "no activity to type into" }
        // getIdentifier gives 0 for an unknown name, and inputs then matches nothing because it
        // requires id != 0.
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        fun inputs(view: View): List<android.widget.EditText> = when {
            !view.isShown -> emptyList()
            view is android.widget.EditText && view.id == id && id != 0 -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { inputs(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The first empty one of the shown inputs with that id, so that repeated steps fill a page's inputs in turn.
        val shown = activity.window?.decorView?.let(::inputs).orEmpty()
        // When no enabled input is empty, the first shown one is overwritten.
        val input = shown.firstOrNull { it.isEnabled && it.text.isEmpty() } ?: shown.firstOrNull()
        if (input != null) input.setText(text) else problems += "no input $idName in ${activity.javaClass.name}"
    }

    /**
     * Clicks the first shown view, in a shown dialog or else the top activity, whose text or content
     * description is [text]: the view itself, its clickable parent, or its row of a list (the row's
     * own click, when it has one).
     */
    private fun tap(text: String) {
        val activity = top() ?: return run { problems += "no activity to tap $text in" }
        // A step starting with @ is a position or touch, handled by tapComposeAt.
        if (text.startsWith("@")) return tapComposeAt(activity, text.removePrefix("@"))
        // A #name step also matches by view id; the whole text, # included, is still compared with
        // descriptions and texts.
        val idName = text.removePrefix("#").takeIf { text.startsWith("#") }
        val id = idName?.let { activity.resources.getIdentifier(it, "id", activity.packageName) } ?: 0
        fun find(view: View): View? = when {
            !view.isShown -> null
            id != 0 && view.id == id -> view
            view.contentDescription?.toString() == text -> view
            view is TextView && view.text?.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The shown dialog's root is searched first, so its views win over matching ones in the
        // activity behind it.
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window?.decorView)
        // No View matched, so the Compose semantics are searched next.
        val view = roots.firstNotNullOfOrNull(::find) ?: return tapCompose(activity.window?.decorView, text)
        // The row is the ancestor whose parent is the AdapterView, the level at which the list
        // tracks positions.
        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is android.widget.AdapterView<*> }
        runCatching {
            // A row without its own listener is clicked through the list with its position and
            // item id, which reaches the list's item click listener. Otherwise the nearest
            // clickable ancestor is clicked, or the view itself when none is clickable.
            if (row != null && !row.hasOnClickListeners()) {
                val list = row.parent as android.widget.AdapterView<*>
                val position = list.getPositionForView(row)
                list.performItemClick(row, position, list.getItemIdAtPosition(position))
            } else {
                (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
            }
        }.onFailure { problems += "tapping $text threw: ${brief(it)}" }
    }

    /**
     * Clicks the first clickable Compose node under [root] whose (merged) text is [text]; else the
     * node whose content description it is.
     */
    private fun tapCompose(root: View?, text: String) {
        // Searches the merged tree, so a button's inner texts count as its own; the node must hold
        // OnClick and a text exactly equal to [text].
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull(::find)
        // On no match, the description search runs instead. That overload returns Unit, so the
        // problem on the right is recorded only when there is no top activity.
        val node = root?.let(::composeRoots)?.firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
            ?: return run { top()?.let { tapCompose(it, text) } ?: run { problems += "nothing shows \"$text\" to tap" } }
        runCatching { node.config[SemanticsActions.OnClick].action?.invoke() }
            .onFailure { problems += "tapping $text threw: ${brief(it)}" }
    }

    /** Clicks the first Compose node of [activity] whose content description is [text]. */
    private fun tapCompose(activity: Activity, text: String) {
        // Searches the unmerged tree for a description list that holds [text].
        fun walk(node: SemanticsNode): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
                ?: node.children.firstNotNullOfOrNull(::walk)
        fun find(v: View): SemanticsNode? =
            (v as? ViewRootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var node = activity.window?.decorView?.let(::find) ?: return run { problems += "nothing shows \"$text\" to tap" }
        // Climbs to the nearest ancestor that has OnClick; reaching the root without one records a
        // problem.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: return run { problems += "\"$text\" is not clickable" }
        runCatching { node.config[SemanticsActions.OnClick].action!!.invoke() }.onFailure { problems += "tapping $text threw: ${brief(it)}" }
    }

    /**
     * [place] `touch` touches the middle of [activity]'s Compose screen (down, then up), `doubletap` twice; a number N
     * clicks its N-th clickable Compose node in reading order (by their centres: top to bottom, then
     * left to right), counted from the end when N is negative (-1: the last).
     */
    private fun tapComposeAt(activity: Activity, place: String) {
        // Flattens the tree depth first, so every node is included, each root before its
        // descendants.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val roots = activity.window?.decorView?.let(::composeRoots).orEmpty().ifEmpty { return run { problems += "no Compose screen for @$place" } }
        // touch sends down and up at 50 ms after the shared down time; doubletap adds a second
        // pair at 200 ms. Both sit at the centre of the first root's view.
        if (place == "touch" || place == "doubletap") {
            val view = roots.first().view
            val time = android.os.SystemClock.uptimeMillis()
            (if (place == "touch") listOf(50L) else listOf(50L, 200L)).forEach { at -> listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + at, it, view.width / 2f, view.height / 2f, 0))
            } }
            return
        }
        // Nodes are ordered by the centre of their bounds, y first, so for example a node at y 100
        // comes before one at y 300 whatever their x.
        val clickable = roots.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { SemanticsActions.OnClick in it.config }
            .sortedWith(compareBy({ it.boundsInRoot.center.y }, { it.boundsInRoot.center.x }))
        val n = place.toIntOrNull() ?: 0
        // A count of 1 takes index 0, and -1 takes size - 1. A count of 0 or a value that is not a
        // number gives index -1, which getOrNull turns into a recorded problem.
        val node = clickable.getOrNull(if (n < 0) clickable.size + n else n - 1) ?: return run { problems += "no clickable node @$place" }
        runCatching { node.config[SemanticsActions.OnClick].action?.invoke() }.onFailure { problems += "tapping @$place threw: ${brief(it)}" }
    }

    /** The shown media player views of the top activity, in layout order. */
    private fun playerViews(): List<androidx.media3.ui.PlayerView> {
        // A PlayerView's own children are not searched, so each player appears once.
        fun find(v: View): List<androidx.media3.ui.PlayerView> = if (!v.isShown) emptyList() else listOfNotNull(v as? androidx.media3.ui.PlayerView)
            .ifEmpty { (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } }.orEmpty() }
        return top()?.window?.decorView?.let(::find).orEmpty()
    }

    /** The shown web view of the shown dialog, else of the top activity, if any. */
    private fun webView(): WebView? {
        // The first shown WebView in depth-first order; the dialog's tree is searched before the
        // activity's.
        fun find(v: View): WebView? = if (!v.isShown) null else v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        return listOfNotNull(dialog, top()?.window?.decorView).firstNotNullOfOrNull(::find)
    }

    /**
     * Follows the link [href] (relative to the page) in the shown web view, as a tap on it does:
     * the page's client may take it; else the web view loads it, and the load completes.
     */
    private fun follow(href: String) {
        val view = webView() ?: return run { problems += "no web view to follow $href in" }
        val url = java.net.URI(view.url ?: "").resolve(href).toString()
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        runCatching {
            val shadow = shadowOf(view)
            // The stand-in web view keeps no history of its own loads: the step records them.
            if (view.copyBackForwardList().size == 0) view.url?.let { shadow.pushEntryToHistory(it) }
            // The client decides first; only when it declines does the web view load the url and
            // record it.
            if (!shadow.webViewClient.shouldOverrideUrlLoading(view, request)) {
                shadow.performSuccessfulPageLoadClientCallbacks()
                view.loadUrl(url)
                shadow.pushEntryToHistory(url)
            }
        }.onFailure { problems += "following $href threw: ${brief(it)}" }
    }

    /** Reports the shown web view's page load as finished, as a device's web view does once it has loaded it. */
    private fun finishPageLoad() {
        // Without a shown web view there is nothing to finish, and no problem is recorded.
        val view = webView() ?: return
        runCatching { shadowOf(view).webViewClient?.onPageFinished(view, view.url) }
            .onFailure { problems += "finishing the page load threw: ${brief(it)}" }
        // The client's onPageFinished may start more work, such as scripts or fragment changes, so
        // settle follows.
        settle()
    }

    /**
     * Sends the shown page's form with [fields] (`name=value,...`), as the script that the app lays
     * on the page does when the member sends it: Robolectric's web view runs no script.
     */
    private fun sendForm(fields: String) {
        val view = webView() ?: return run { problems += "no web view to send a form in" }
        val form = shadowOf(view).getJavascriptInterface(YLCustomDetailFragment.AUTO_COMPLETE_INTERFACE)
            ?: return run { problems += "the web view has no form interface" }
        // For example, a=1,b=2 becomes a JSON list of two objects with name a, value 1 and name b,
        // value 2. Names are trimmed and values are kept as given; entries without = are dropped.
        val json = com.google.gson.Gson().toJson(fields.split(',').filter { it.contains('=') }
            .map { mapOf("name" to it.substringBefore('=').trim(), "value" to it.substringAfter('=')) })
        // The current url is passed as the first argument, the page under which the values are
        // stored.
        runCatching { form.javaClass.getMethod("onSubmit", String::class.java, String::class.java).invoke(form, view.url, json) }
            .onFailure { problems += "sending the form threw: ${brief(it)}" }
    }

    /** Calls `NAME.method()` of the shown web view's JavaScript interface NAME, as the page's script would. */
    private fun callScript(call: String) {
        val view = webView() ?: return run { problems += "no web view to call $call in" }
        // The part before the first dot names the interface and the rest, less (), the method, so
        // only methods that take no parameters can be called this way.
        val target = shadowOf(view).getJavascriptInterface(call.substringBefore('.'))
            ?: return run { problems += "the web view has no interface ${call.substringBefore('.')}" }
        runCatching { target.javaClass.getMethod(call.substringAfter('.').removeSuffix("()")).invoke(target) }
            .onFailure { problems += "calling $call threw: ${brief(it)}" }
    }

    /** Opens [url] through YLRouter.redirectToFakeEntry, found by name so that this compiles without it. */
    private fun openLink(url: String) {
        val activity = top() ?: return run { problems += "no activity to open $url in" }
        try {
            val router = Class.forName("li.yapp.sdk.config.YLRouter")
            val companion = router.getDeclaredField("Companion").get(null)
            val methods = companion.javaClass.methods.filter { it.name == "redirectToFakeEntry" }
            // A plain two-parameter overload is used first, matched by the activity's type and a
            // String url.
            val direct = methods.firstOrNull {
                it.parameterCount == 2 && it.parameterTypes[0].isInstance(activity) && it.parameterTypes[1] == String::class.java
            }
            if (direct != null) {
                linkResult = "$url -> ${direct.invoke(companion, activity, url)}"
                return
            }
            // Parameters with default values: the compiler's static `$default` bridge.
            val bridge = companion.javaClass.declaredMethods.firstOrNull {
                it.name == "redirectToFakeEntry\$default" && it.parameterCount >= 5 &&
                    it.parameterTypes[1].isInstance(activity) && it.parameterTypes[2] == String::class.java
            } ?: return run { problems += "YLRouter.redirectToFakeEntry(activity, url) is not there yet" }
            val types = bridge.parameterTypes
            // The bridge's parameters are the receiver, the function's own parameters, an int mask
            // and a trailing marker; own counts the middle group, activity and url included.
            val own = types.size - 3 // less the receiver, the mask and the marker
            // Sets a bit for every own parameter after activity and url, marking each as
            // defaulted. For example, 6 bridge types give own = 3, and the mask is 1 shl 2 = 4.
            val mask = (2 until own).fold(0) { bits, i -> bits or (1 shl i) }
            // Positions that take a default get zero(type) only as a placeholder, since the mask
            // tells the bridge to ignore them.
            val args = types.mapIndexed { i, type ->
                when (i) {
                    0 -> companion
                    1 -> activity
                    2 -> url
                    types.size - 2 -> mask
                    types.size - 1 -> null
                    else -> zero(type)
                }
            }
            // The bridge is static, so invoke gets null as its receiver and the companion as its
            // first argument.
            bridge.isAccessible = true
            linkResult = "$url -> ${bridge.invoke(null, *args.toTypedArray())}"
        } catch (e: ClassNotFoundException) {
            problems += "YLRouter is not there yet"
        } catch (e: Throwable) {
            // Reflection wraps what the call threw, so the cause is unwrapped to report the real
            // error.
            val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
            problems += "opening $url threw: ${brief(cause)}"
        }
    }

    /** [e]'s stack trace, shortened: the first lines of each exception in the cause chain. */
    private fun brief(e: Throwable): String {
        // Keeps every line that is not a stack frame and at most the first 8 frames of each run,
        // where a Caused by line starts a new run. For example, 20 frames, a cause line and 3 more
        // frames give 8 frames, the cause line and 3 frames.
        val lines = mutableListOf<String>()
        var run = 0
        e.stackTraceToString().lines().forEach { line ->
            val frame = line.trimStart().startsWith("at ") || line.trimStart().startsWith("...")
            run = if (frame) run + 1 else 0
            if (!frame || run <= 8) lines += line.trimEnd()
        }
        return lines.joinToString("\n    ")
    }

    /**
     * Primitive parameters cannot take null through reflection, so each gets its zero value; every
     * other type gets null.
     */
    private fun zero(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> 0.toChar()
        else -> null
    }

    /**
     * Everything is read from the shared state at report time; sections with nothing to show print
     * (none) or are left out.
     */
    private fun report(backendOn: Boolean): String = buildString {
        val activity = top()
        appendLine("== start: the app's screen")
        val chain = controllers.joinToString(" -> ") {
            it.get().javaClass.simpleName + if (it.get().isFinishing) " (finished)" else ""
        }
        appendLine("activities started: ${chain.ifEmpty { "(none)" }}")
        appendLine("top activity: ${activity?.javaClass?.name ?: "none"}")
        if (activity != null) {
            appendLine("fragments:")
            fragmentLines(activity).ifEmpty { listOf("(none)") }.forEach { appendLine("  $it") }
            appendLine("texts:")
            // The activity's root is listed before the dialog's, so the activity's texts come
            // first.
            val roots = listOfNotNull(activity.window?.decorView) +
                listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            roots.flatMap { textsOf(it) }.ifEmpty { listOf("(none)") }.forEach { appendLine("  $it") }
            appendLine("compose texts:")
            roots.flatMap { composeTextsOf(it) }.ifEmpty { listOf("(none)") }.forEach { appendLine("  $it") }
            roots.flatMap { composeImagesOf(it) }.takeIf { it.isNotEmpty() }?.let { appendLine("compose images:"); it.forEach { line -> appendLine("  $line") } }
        }
        linkResult?.let { appendLine("link opened: $it") }
        StartNotifications.posted(application).takeIf { it.isNotEmpty() }?.let { posted ->
            appendLine("notifications:")
            posted.forEach { appendLine("  $it") }
        }
        webView()?.let {
            appendLine("web view: ${it.url} (back: ${it.canGoBack()}, forward: ${it.canGoForward()}, reloads: ${shadowOf(it).reloadInvocations})")
            shadowOf(it).lastEvaluatedJavascript?.let { script -> appendLine("web view's last script: ${script.lines().first()}") }
        }
        playerViews().mapNotNull { it.player }.forEach {
            // Media3 numbers its states from 1 (idle) to 4 (ended), so index 0 of the list is a
            // blank filler.
            val state = listOf("", "idle", "buffering", "ready", "ended")[it.playbackState]
            appendLine("player: ${it.currentMediaItem?.localConfiguration?.uri} $state, playing: ${it.isPlaying}, " +
                "${it.currentPosition} of ${it.duration.takeIf { d -> d >= 0 } ?: "unknown"} ms${it.playerError?.let { e -> ", error: ${e.errorCodeName}" }.orEmpty()}")
        }
        if (others.isNotEmpty()) appendLine("other intents started: ${others.joinToString()}")
        appendLine("latest toast: ${ShadowToast.getTextOfLatestToast() ?: "(none)"}")
        // Copied to a local, so the when branches can use it without a null check on the mutable
        // field.
        val server = backend
        when {
            !backendOn -> appendLine("backend: off")
            server == null -> appendLine("backend: not started here")
            else -> {
                appendLine("backend requests:")
                server.requests().ifEmpty { listOf("(none)") }.forEach { appendLine("  $it") }
            }
        }
        if (problems.isNotEmpty()) {
            appendLine("problems:")
            problems.forEach { appendLine("  $it") }
        }
    }

    /** The fragments of [activity], one line each, indented by depth (child fragments below their parent). */
    private fun fragmentLines(activity: Activity): List<String> {
        val lines = mutableListOf<String>()
        fun walk(fragments: List<Fragment>, depth: Int) {
            fragments.forEach { fragment ->
                lines += "  ".repeat(depth) + fragment.javaClass.name +
                    (fragment.tag?.let { " (tag $it)" } ?: "") + if (fragment.isVisible) "" else " (not visible)"
                // Only added fragments are walked into, since asking a fragment that is not
                // attached for its child manager throws.
                if (fragment.isAdded) walk(fragment.childFragmentManager.fragments, depth + 1)
            }
        }
        if (activity is FragmentActivity) walk(activity.supportFragmentManager.fragments, 0)
        return lines
    }

    /** The texts of the shown TextViews under [view], in drawing order. */
    private fun textsOf(view: View): List<String> {
        // A hidden view hides its whole subtree; blank texts are dropped.
        if (!view.isShown) return emptyList()
        return when (view) {
            is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /** The texts of every Compose root under [view], from its unmerged semantics tree. */
    private fun composeTextsOf(view: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // The unmerged tree lists each text node on its own, so a button's label and its inner
            // texts appear as separate lines.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        fun find(v: View) {
            if (v is ViewRootForTest) {
                runCatching { walk(v.semanticsOwner.unmergedRootSemanticsNode) }
                    .onFailure { problems += "reading Compose semantics failed: $it" }
            }
            if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        find(view)
        return texts
    }

    /** The content descriptions of the Compose images under [view], with their drawn size (a zoomed page's grows). */
    private fun composeImagesOf(view: View): List<String> {
        // Each description gets its node's bounds as width x height in pixels; a failure anywhere
        // yields an empty list.
        fun walk(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            .map { "\"$it\" ${node.boundsInRoot.width.toInt()}x${node.boundsInRoot.height.toInt()}" } + node.children.flatMap(::walk)
        return runCatching { composeRoots(view).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) } }.getOrDefault(emptyList())
    }

    /**
     * Reused by drawFrame while the window keeps its size, so a bitmap is not allocated on every
     * quiet turn.
     */
    private var frame: Bitmap? = null

    /**
     * Draws the top activity's window once, as a device draws a frame: what moves on only while it
     * is drawn (a motion layout's transition) then moves on.
     */
    private fun drawFrame() {
        // A window not yet laid out has zero size and is not drawn.
        val view = top()?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 } ?: return
        val bitmap = frame?.takeIf { it.width == view.width && it.height == view.height }
            ?: Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { frame = it }
        // A drawing failure is dropped, since it would repeat on every quiet turn.
        runCatching { view.draw(Canvas(bitmap)) }
    }

    /** Draws the top activity's decor view into [file] as a PNG. */
    private fun saveScreen(file: File) {
        val view = top()?.window?.decorView ?: return run { println("no screen to draw") }
        try {
            // A window never laid out is measured and laid out to the display's size, so the
            // bitmap has a size.
            if (view.width == 0 || view.height == 0) {
                val metrics = view.resources.displayMetrics
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
                )
                view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // A shown dialog lies over the screen, centred.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { it.width > 0 }?.let {
                // Shifts the canvas so the dialog's centre falls on the screen's centre; a dialog
                // that has no width is not drawn.
                canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
                it.draw(canvas)
            }
            // PNG is lossless, so the quality value 100 makes no difference.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen (${view.width}x${view.height}): ${file.absolutePath}")
        } catch (e: Throwable) {
            println("drawing the screen failed: ${brief(e)}")
        }
    }

    private companion object {
        const val PORT = 8080
        /**
         * The step of each settle turn: the real sleep, and the looper time run after it.
         */
        const val STEP_MS = 100L
        /**
         * The unchanged time, counted in steps, after which settle stops.
         */
        const val QUIET_MS = 3_000L
        /**
         * The wall-clock limit of one settle.
         */
        const val BOUND_MS = 15_000L
    }
}
