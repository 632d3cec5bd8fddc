/*
 * Package-level helpers that the feature tests share: starting the backend and the activities,
 * waiting on the main looper, and walking view trees. Activities are built by Robolectric and set
 * up at once. The main screen loads the tab bar settings from a backend first, so tests start one
 * before calling mainController, startMain or startApp.
 */
package li.yapp.sdk.features

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Helpers that the feature tests share: the app, the stand-in backend, the screens, their views.

internal val application get() = RuntimeEnvironment.getApplication() as YappliApplication

/** The stand-in backend on port 8080, serving [dirs] over stubs/backend/data. */
internal fun startBackend(vararg dirs: File) = StandInBackend().also { it.start(8080, *dirs, File("../stubs/backend/data")) }

/** Runs the main looper while other threads answer, [tries] times at most, until [done] holds. */
internal fun pumpUntil(tries: Int = 400, done: () -> Boolean) {
    // Returns quietly when the tries run out; at the default 400 tries the sleeps alone add up to
    // ten seconds.
    repeat(tries) {
        shadowOf(getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
}

/** The main screen, set up after the tab bar's settings are loaded from the backend. */
internal fun mainController(): ActivityController<YLMainActivity> {
    // Blocks until the settings are loaded, so setup sees them.
    runBlocking { application.component.tabBarSettingsRepositoryProvider.get().load() }
    return Robolectric.buildActivity(YLMainActivity::class.java).setup()
}

internal fun startMain(): YLMainActivity = mainController().get()

internal fun startSplash(intent: Intent? = null): YLSplashActivity =
    Robolectric.buildActivity(YLSplashActivity::class.java, intent).setup().get()

/** The activity that the app starts next (a permission request aside), built and set up. */
internal fun <T : Activity> next(type: Class<T>): T {
    var intent: Intent? = null
    // Intents without a component, such as implicit ones, are taken off the queue and skipped, and
    // the first explicit one is kept; 600 tries mean at least 15 seconds of sleeping.
    pumpUntil(600) { shadowOf(application).nextStartedActivity?.takeIf { it.component != null }?.also { intent = it } != null }
    // Fails when no explicit start arrived, or when the one that did names another class.
    assertEquals(type.name, intent?.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Starts the app from the splash with [intent] and returns the main screen it opens. */
internal fun startApp(intent: Intent? = null): YLMainActivity {
    startSplash(intent)
    return next(YLMainActivity::class.java)
}

/** [root] and the views under it. */
internal fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The texts of the shown TextViews under [view]. */
internal fun shownTexts(view: View): List<String> = when {
    // A hidden view removes its whole subtree, so none of its texts are listed.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown TextView under [view] with [text]. */
internal fun find(view: View, text: String): TextView? = when {
    !view.isShown -> null
    // Matches the whole text exactly and returns the first match in depth-first order.
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}
