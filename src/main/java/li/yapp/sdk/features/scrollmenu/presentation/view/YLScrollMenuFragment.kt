/*
 * Builds a scroll menu screen in code: a Compose bar over a ViewPager2 whose pages are
 * YLRootFragments, one for each menu item. Each view creation fetches the menu through the
 * injected use case, and show then installs a new adapter, a page-change callback and the bar's
 * content. The selected index is Compose state, so the bar recomposes when the pager moves, and
 * the current page root's swipeEnabled flow decides whether the pager takes swipes.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase
import li.yapp.sdk.features.scrollmenu.presentation.view.composable.ScrollMenuBar

/**
 * A scroll menu: the menu's items from the backend in a bar, and below it the screen of the
 * selected item. A tap on an item or a swipe switches the screen; each item's screen has its own
 * root, whose content may turn the swipe off (ScrollMenuCustomize).
 */
@AndroidEntryPoint
class YLScrollMenuFragment : Hilt_YLScrollMenuFragment() {

    companion object {
        /** The argument that tells an item's screen it shows in a scroll menu (it sends no screen view). */
        const val BUNDLE_IS_IN_SCROLL_MENU = "BUNDLE_IS_IN_SCROLL_MENU"
    }

    /**
     * Filled by injection during onAttach, so it is ready by onViewCreated.
     */
    @Inject
    lateinit var getScrollMenuData: GetScrollMenuDataUseCase

    private lateinit var bar: ComposeView
    private lateinit var pager: ViewPager2
    /**
     * Read inside the bar's setContent, so writing it in onPageSelected recomposes the bar with
     * the new selection.
     */
    private val selectedIndex = mutableIntStateOf(0)

    /** The roots of the items' screens, by position. */
    private val pages = mutableMapOf<Int, YLRootFragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        bar = ComposeView(context)
        pager = ViewPager2(context).apply { id = View.generateViewId() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)
        reloadData()
    }

    /** Loads the menu [id] of the screen's link (its last path segment) and shows it. */
    override fun reloadData() {
        // Example: a href ending in /menu/42 gives id 42, and a href with no path gives an empty
        // id.
        val id = Uri.parse(tabbarLink.href).lastPathSegment.orEmpty()
        // Needs a view, since viewLifecycleOwner throws without one; the request is cancelled if
        // the view goes first, and a failure shows the reload snackbar.
        viewLifecycleOwner.lifecycleScope.launch {
            getScrollMenuData(id).onSuccess(::show).onFailure { showReloadDataErrorSnackbar() }
        }
    }

    private fun show(data: ScrollMenuData) {
        // Cleared because the new adapter creates its roots again and refills the map as each page
        // is made.
        pages.clear()
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = data.items.size

            override fun createFragment(position: Int): Fragment =
                YLRootFragment.newInstance(data.items[position].entry, bundleOf(BUNDLE_IS_IN_SCROLL_MENU to true)).also { root ->
                    pages[position] = root
                    // Lives as long as that root; each new swipeEnabled value applies the setting
                    // of whichever page is current, not necessarily this one.
                    root.lifecycleScope.launch { root.swipeEnabled.collect { followSwipeSetting() } }
                }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndex.intValue = position
                followSwipeSetting()
            }
        })
        bar.setContent {
            // Jumps without a smooth scroll; onPageSelected then updates selectedIndex and the
            // swipe setting.
            ScrollMenuBar(data, selectedIndex.intValue) { pager.setCurrentItem(it, false) }
        }
    }

    /** A swipe switches the items unless the selected item's screen has turned it off. */
    private fun followSwipeSetting() {
        // A page with no root made yet, or whose replay cache is empty, allows swiping. Example:
        // if page 2's root last sent false, swipes stop there until another page is selected.
        pager.isUserInputEnabled = pages[pager.currentItem]?.swipeEnabled?.replayCache?.lastOrNull() ?: true
    }
}
