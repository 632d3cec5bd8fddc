/*
 * Hosts one tab's stack of screens in its child fragment manager. The tab's entry travels as JSON
 * in the arguments and is parsed lazily into entry; on a fresh view its screen becomes the first
 * child. open pushes further screens onto the child back stack, unless the redirect listener
 * claims the link or the link is a free layout popup, which is launched over the visible screen.
 * The child-manager listeners added in onCreate report changes of the top screen, and
 * onContentFragmentChanged keeps the activity's title in step with them.
 */
package li.yapp.sdk.core.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.config.FreeLayoutPopupRedirectAction
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.freelayout.view.FreeLayoutPopupLauncher
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * The root of one tab: it shows the screen of the tab's entry, and the screens opened from it on
 * top of it.
 */
class YLRootFragment : Fragment() {

    companion object {
        private const val ARGS_ENTRY = "entry"
        private const val ARGS_EXTRAS = "extras"

        /** The root of [entry]'s screen, [extras] added to that screen's arguments. */
        fun newInstance(entry: YLEntry, extras: Bundle? = null): YLRootFragment = YLRootFragment().apply {
            arguments = Bundle().apply {
                // Stored as JSON so the entry survives recreation inside the arguments bundle;
                // entry parses it back.
                putString(ARGS_ENTRY, YLGsonUtil.gson().toJson(entry))
                // A null extras bundle is stored as null, and onViewCreated then skips it.
                putBundle(ARGS_EXTRAS, extras)
            }
        }
    }

    /** Takes the links that this root's screens open, in place of the root itself (see [open]). */
    interface OnRedirectListener {
        /** True when it has handled [link]. */
        fun onRedirect(link: YLLink): Boolean
    }

    /**
     * Asked first in open; while it is null, every link is handled by this fragment.
     */
    private var onRedirectListener: OnRedirectListener? = null

    fun setOnRedirectListener(listener: OnRedirectListener?) {
        onRedirectListener = listener
    }

    /**
     * A replay of 1 lets a collector that subscribes late still receive the latest value; other
     * code writes through this public mutable flow.
     */
    @Suppress("PropertyName")
    val _swipeEnabled = MutableSharedFlow<Boolean>(replay = 1)

    /** Whether the content screen lets a swipe switch between its menu's pages. */
    val swipeEnabled: SharedFlow<Boolean> = _swipeEnabled

    /** Follows the content screen's scroll menu wishes; replaced whenever the content changes. */
    @JvmField
    var scrollMenuCustomizeJob: Job? = null

    /**
     * Parsed on first access and then cached; requireArguments throws when the fragment has no
     * arguments.
     */
    val entry: YLEntry by lazy {
        YLGsonUtil.gson().fromJson(requireArguments().getString(ARGS_ENTRY), YLEntry::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, which runs before onViewCreated adds the first screen, so that screen
        // is reported too.
        childFragmentManager.addFragmentOnAttachListener(RootFragmentLifecycleCallbacks(this))
        childFragmentManager.addOnBackStackChangedListener(RootBackStackChangedListener(this))
    }

    /** The screen on this tab's top changed: the navigation bar shows its title. */
    fun onContentFragmentChanged(fragment: Fragment) {
        // The screen's own tabbarEntry title wins. Other screens, or a null title, fall back to
        // this tab's entry title, and a title that is still null shows as empty.
        val title = (fragment as? YLBaseFragment)?.tabbarEntry?.title ?: entry.title
        (activity as? YLMainActivity)?.setNavigationTitle(title.orEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_root, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a fresh view with an empty container: after recreation the child manager
        // restores the screens itself, and adding one here would stack a duplicate.
        if (savedInstanceState == null && childFragmentManager.findFragmentById(R.id.content_fragment) == null) {
            val screen = YLRouter.fragmentFor(entry)
            if (screen != null) {
                // Extras merge into the screen's existing arguments; a screen whose arguments are
                // null receives none.
                requireArguments().getBundle(ARGS_EXTRAS)?.let { screen.arguments?.putAll(it) }
                // commitNow puts the first screen in place at once and keeps it off the back
                // stack, so pressing back cannot empty the tab.
                childFragmentManager.beginTransaction().add(R.id.content_fragment, screen).commitNow()
            } else {
                view.findViewById<TextView>(R.id.unsupported_message).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the entry's screen on top of this tab's current screen, with [extras] added to its
     * arguments; a free layout popup's link shows the popup over the current screen instead. A
     * link that the redirect listener handles opens nothing here.
     */
    fun open(entry: YLEntry, extras: Bundle? = null): Router.RedirectResult {
        val link = entry.link.firstOrNull()
        // A listener that returns true ends the call here: success is reported and nothing opens
        // in this tab.
        if (link != null && onRedirectListener?.onRedirect(link) == true) return Router.RedirectResult.Success
        val shown = childFragmentManager.findFragmentById(R.id.content_fragment) as? YLBaseFragment
        // A popup needs a visible YLBaseFragment to sit over; without one the link falls through
        // to fragmentFor like any other entry.
        if (link?.type == FreeLayoutPopupLauncher.TYPE && shown != null) {
            val launcher = EntryPointAccessors.fromApplication(requireContext(), ApplicationEntryPoint::class.java).freeLayoutPopupLauncher()
            // The popup id is the href's last path segment, so a path ending in /popup/42 gives
            // "42"; an href with no path gives an empty id.
            val popupId = Uri.parse(link.href).lastPathSegment.orEmpty()
            // Launched in this fragment's lifecycleScope, so the popup action is cancelled if the
            // tab root is destroyed.
            lifecycleScope.launch { FreeLayoutPopupRedirectAction(launcher, requireActivity(), shown, popupId).run() }
            return Router.RedirectResult.Success
        }
        val screen = YLRouter.fragmentFor(entry)
            ?: return Router.RedirectResult.Error(getString(R.string.unsupported_link_message))
        extras?.let { screen.arguments?.putAll(it) }
        // replace with addToBackStack keeps the previous screen on this tab's child back stack, so
        // back returns to it. commit is asynchronous, so the swap happens after open returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.content_fragment, screen)
            .addToBackStack(null)
            .commit()
        return Router.RedirectResult.Success
    }
}
