/*
 * One observer class serves two screens, and the integer type chooses between them. Type 0 turns
 * point card Screen values into navigation: login dialogs, full-screen pages, bottom sheets, app
 * redirects or closing the card. Any other type replaces a shop list adapter's cells. For most
 * navigating screens, the view model is told the transition finished so the same screen is not
 * handled again.
 */
package app.pointcard.view

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.dialog.DialogActionListener
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Screen
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * type 0 requires a YLPointCardFragment target and Screen values. Any other type requires a
 * YLShopListFragment and a cell list. A mismatch throws ClassCastException at the casts.
 */
internal class ScreenAndCellsObserver(
    private val target: Fragment,
    private val type: Int,
) : Observer<Any?> {

    /**
     * Inside fragment.run, calls such as getString, viewModel and requireContext resolve on the
     * point card fragment.
     */
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                val fragment = target as YLPointCardFragment
                fragment.run {
                    when(val screen = value as YLPointCardViewModel.Screen?) {
                        is Screen.PointCard -> {}
                        is Screen.NotLoggedIn -> {
                            // A non-empty error message is shown first in an OK dialog, whose
                            // click is handled by the listener with the screen. An empty message
                            // goes straight to the login flow.
                            if(screen.errorMessage.isNotEmpty()) {
                                val dialog = YLMessageDialog.newInstance(
                                    message = screen.errorMessage,
                                    positiveButtonText = getString(android.R.string.ok)
                                )
                                dialog.setPositiveClickListener(DialogActionListener(2, this, screen))
                                // Shown on the child fragment manager with an empty tag.
                                dialog.show(childFragmentManager, "")
                            } else {
                                showLogin(screen.authInfo)
                            }
                        }
                        is Screen.FullScreen -> {
                            val url = screen.link.url
                            // Web view links open a TabWebViewFragment in a full-screen activity
                            // with a slide animation. Other URLs open the point card full-screen
                            // activity.
                            if (YLAPIUtil.isWebViewLink(requireContext(), url)) {
                                val webViewFragment = TabWebViewFragment.newInstance(url)
                                FullScreenFragmentActivity.start(
                                    requireActivity(),
                                    webViewFragment,
                                    FullScreenFragmentActivity.TransitionAnimation.Slide()
                                )
                            } else {
                                // The activity receives a fake entry built from the URL,
                                // serialized to JSON under the "entry" key.
                                val intent = Intent(context, YLPointCardFullScreenActivity::class.java).apply {
                                    val entry = YLCommonEntry.makeFakeEntry(screen.link.url)
                                    putExtras(
                                        bundleOf(
                                            "entry" to YLGsonUtil.gson().toJson(entry)
                                        )
                                    )
                                }
                                // When fullScreenLauncher is null nothing launches, but the
                                // transition is still marked finished.
                                fullScreenLauncher?.launch(intent)
                            }
                            viewModel.onTransitionFinished()
                        }
                        is Screen.BottomSheet -> {
                            // Brightness is reset before the bottom sheet covers the card.
                            viewModel.resetBrightness()
                            val dialog = YLFragmentBaseBottomSheetDialog.newInstance(screen.link.url)
                            // Shown on the parent fragment manager, not the card's child manager.
                            dialog.show(parentFragmentManager, dialog.tag)
                            viewModel.onTransitionFinished()
                        }
                        is Screen.AppLaunch -> {
                            // The redirect is built from a fake entry for the link URL and sent
                            // from this fragment.
                            YLRedirectConfig.from(this)
                                .fakeEntry(screen.link.url)
                                .redirect()
                            viewModel.onTransitionFinished()
                        }
                        is Screen.Exit -> if(screen.immediately) {
                            // Immediate exit finishes the whole activity. Exit does not call
                            // onTransitionFinished.
                            activity?.finish()
                        } else {
                            // Otherwise the card animates from open to closed. A null binding
                            // skips the animation.
                            binding?.root?.run {
                                setTransition(R.id.end_open, R.id.end_close)
                                transitionToEnd()
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // The adapter's cell list is mutated in place and then fully rebound.
                val fragment = target as YLShopListFragment
                val cells = value as List<Nothing>?
                fragment.adapter.run {
                    this.cells.clear()
                    // A null value clears the list.
                    this.cells.addAll(cells ?: emptyList())
                    // notifyDataSetChanged rebinds every row, because no per-item diff is
                    // computed.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
