/*
 * start packs the fragment's class name, arguments and animation into extras. On first creation,
 * the activity rebuilds the fragment through the fragment factory into the content frame. A
 * TabWebViewFragment result can end the activity, and finish plays the exit animation.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment

/**
 * Shows one screen (a fragment) full screen, over the screen that started it, coming in and going
 * out with its [TransitionAnimation]. A web view tab's close button ends it.
 */
@AndroidEntryPoint
class FullScreenFragmentActivity : Hilt_FullScreenFragmentActivity() {

    /** How the screen comes in ([enter]) and goes out ([exit]). */
    sealed class TransitionAnimation(val enter: Int, val exit: Int) : Serializable {
        class Slide : TransitionAnimation(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    companion object {
        private const val EXTRA_FRAGMENT = "fragment"
        private const val EXTRA_ARGUMENTS = "arguments"
        private const val EXTRA_ANIMATION = "animation"

        /** Shows [fragment] (made again from its class and arguments) full screen over [activity]. */
        fun start(activity: Activity, fragment: Fragment, animation: TransitionAnimation) {
            activity.startActivity(
                Intent(activity, FullScreenFragmentActivity::class.java)
                    .putExtra(EXTRA_FRAGMENT, fragment.javaClass.name)
                    .putExtra(EXTRA_ARGUMENTS, fragment.arguments)
                    .putExtra(EXTRA_ANIMATION, animation),
            )
            // Only the enter animation plays now; finish plays the exit one.
            activity.overridePendingTransition(animation.enter, 0)
        }
    }

    /**
     * Read from the intent on each access; null when the extra is absent or of another type.
     */
    private val animation: TransitionAnimation?
        get() = intent.getSerializableExtra(EXTRA_ANIMATION) as? TransitionAnimation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the added fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // With no class name there is nothing to show, so the activity ends at once.
            val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name).apply {
                arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
        // A result that omits the flag still finishes the activity, because the flag defaults to
        // true.
        supportFragmentManager.setFragmentResultListener(TabWebViewFragment.KEY_BUNDLE, this) { _, bundle ->
            if (bundle.getBoolean(TabWebViewFragment.ARGS_FINISH_ACTIVITY_ON_DISMISS, true)) finish()
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the exit animation replaces the default transition.
        animation?.let { overridePendingTransition(0, it.exit) }
    }
}
