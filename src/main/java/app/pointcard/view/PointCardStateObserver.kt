/*
 * Drives the point card screen's MotionLayout from the view model's load state. Loading resets the
 * layout to the open start. Loaded and Error states animate to their end scenes and apply the
 * returned appearance and close button color. Placement flags on the fragment then adjust the card
 * ratio and close button.
 */
package app.pointcard.view

import android.view.View
import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State

/**
 * Initial, null and any unlisted state leave the layout unchanged.
 */
internal class PointCardStateObserver(
    private val binding: FragmentPointCardBinding,
    private val fragment: YLPointCardFragment,
) : Observer<State?> {

    override fun onChanged(state: State?) {
        when (state) {
            State.Initial -> {}
            // setState jumps straight to start_open without animating, so each load starts from
            // the same frame before Loaded animates to end_open.
            State.Loading -> {
                binding.run {
                    root.setTransition(R.id.start_open, R.id.end_open)
                    root.setState(R.id.start_open, -1, -1)
                }
            }
            is State.Loaded -> {
                // Appearance is applied before the open transition starts.
                fragment.applyAppearance(state.info.appearance)
                binding.run {
                    close.setColorFilter(state.info.closeButton.appearance.color)
                    root.setTransition(R.id.start_open, R.id.end_open)
                    root.transitionToEnd()
                    // Inside a scroll menu, a portrait card gets a 300:380 ratio for both card and
                    // cardSpace.
                    if(
                        fragment.isScrollMenuChild
                        && state.info.entry.cardDesign == CardDesign.PORTRAIT
                    ) {
                        // The ratio is written into every constraint set and applied, so it holds
                        // at each end of every transition, not only the current one.
                        root.constraintSetIds.forEach {
                            root.getConstraintSet(it)?.run {
                                getParameters(card.id).layout.dimensionRatio = "300:380"
                                getParameters(cardSpace.id).layout.dimensionRatio = "300:380"
                                applyTo(root)
                            }
                        }
                    }
                    // As a tab bar child the card cannot be closed: the close transition is
                    // disabled and its button hidden.
                    if(fragment.isTabBarChild) {
                        root.getTransition(R.id.point_card_close).isEnabled = false
                        close.visibility = View.GONE
                    }
                }
            }
            is State.Error -> {
                binding.run {
                    // The error scene is reached from start_open, the same start used by the
                    // loaded transition.
                    root.setTransition(R.id.start_open, R.id.error)
                    root.transitionToEnd()
                }
                fragment.applyAppearance(state.info.appearance)
                binding.close.setColorFilter(state.info.closeButton.appearance.color)
                if(fragment.isTabBarChild) {
                    binding.close.visibility = View.GONE
                }
                // The snackbar appears only when both the parent fragment's view and the activity
                // exist. It is anchored on the parent view, and makeSnackbar may return null, in
                // which case nothing is shown.
                fragment.parentFragment?.view?.let { parentView ->
                    fragment.activity?.let {
                        it.makeSnackbar(parentView)?.show()
                    }
                }
            }
            else -> {}
        }
    }
}
