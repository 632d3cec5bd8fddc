/*
 * Shows a point card screen and turns the shared YLPointCardViewModel's LiveData into views, all
 * observed on the view's lifecycle. The first view loads the card from tabbarLink's href. Cell
 * links and the sign-in open through activity-result launchers, whose results tell the view model
 * that the transition has ended. Closing takes two steps: the close button asks for the closing
 * transition, and reaching end_close reports the card as closed. The binding lives from
 * onCreateView to onDestroyView.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.pointcard.view.PointCardStateObserver
import app.pointcard.view.ScreenAndCellsObserver
import app.pointcard.view.observeMode
import app.ui.transition.ActionClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.point2.domain.entity.PointCardInfo
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Screen
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

/**
 * The point card of the link [tabbarLink]: the card with its cells ([YLPointCardContentFragment]),
 * its sign-in state for a member signed out, and (outside the tab bar) its close button.
 */
@AndroidEntryPoint
class YLPointCardFragment : Hilt_YLPointCardFragment() {
    companion object

    val viewModel: YLPointCardViewModel by viewModels()

    internal var binding: FragmentPointCardBinding? = null

    /** Opens a cell's link full screen; the card shows again when it comes back. */
    internal val fullScreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.onTransitionFinished() }

    /** Opens the sign-in; signed in, the card loads again. */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // onTransitionFinished runs first and leaves a NotLoggedIn screen in place, so the sign-in
        // state stays until finishLogin either reloads the card or reports the failure.
        viewModel.onTransitionFinished()
        viewModel.finishLogin(it.resultCode == Activity.RESULT_OK)
    }

    /** Whether the card is a screen of a scroll menu. */
    val isScrollMenuChild: Boolean
        get() = generateSequence(parentFragment) { it.parentFragment }.any { it is YLScrollMenuFragment }

    /** Whether the card is on the main screen's tab bar, where it can't be closed. */
    val isTabBarChild: Boolean
        get() = activity is YLMainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPointCardBinding.inflate(inflater, container, false)
        this.binding = binding
        // Only on first creation: after recreation the child fragment manager restores the content
        // fragment itself, and adding it again would show it twice.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.point_card_content, YLPointCardContentFragment()).commit()
        }
        binding.close.setOnClickListener { viewModel.onCloseClick() }
        // Only completion matters: reaching end_close after onCloseClick's Exit(immediately =
        // false) makes onClosed post Exit(immediately = true).
        binding.root.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.end_close) viewModel.onClosed()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.state.observe(viewLifecycleOwner, PointCardStateObserver(binding, this))
        // Both screen observers are tied to the view's lifecycle, so they stop with the view and
        // receive the current screen again when a new view is made.
        viewModel.screen.observe(viewLifecycleOwner) { showSignInState(it) }
        viewModel.screen.observe(viewLifecycleOwner, ScreenAndCellsObserver(this, 0))
        // Writing the attributes back is what applies the change, since editing the returned
        // params alone does not update the window; BRIGHTNESS_OVERRIDE_NONE from resetBrightness
        // hands brightness back to the system setting.
        viewModel.brightness.observe(viewLifecycleOwner) { brightness ->
            activity?.window?.let { it.attributes = it.attributes.apply { screenBrightness = brightness } }
        }
        // A link followed in the bottom sheet comes back here and opens on the card's tab.
        parentFragmentManager.setFragmentResultListener(
            YLFragmentBaseBottomSheetDialog.REQUEST_KEY_REDIRECT_TRANSITION, viewLifecycleOwner,
        ) { _, bundle ->
            val url = bundle.getString(YLFragmentBaseBottomSheetDialog.EX_TRANSITION_URL) ?: return@setFragmentResultListener
            // A result without a URL is ignored; the type may be null and is passed on as it is.
            YLRouter.redirectToFakeEntry(requireActivity(), url, bundle.getString(YLFragmentBaseBottomSheetDialog.EX_TRANSITION_TYPE))
        }
        // Runs in the view lifecycle's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeMode() }
        // Only the first view loads; a view made again later, with the view model kept, shows the
        // state the view model already holds.
        if (viewModel.state.value == YLPointCardViewModel.State.Initial) reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no destroyed views; every later use goes through binding?.
        binding = null
    }

    override fun reloadData() {
        viewModel.load(tabbarLink.href)
    }

    /** Colours the screen and the card as [appearance] says. */
    fun applyAppearance(appearance: PointCardInfo.Appearance) {
        binding?.run {
            root.setBackgroundColor(appearance.backgroundColor)
            card.setBackgroundColor(appearance.cardColor)
        }
    }

    /** Opens the sign-in for the card's sign-in state [authInfo]. */
    fun showLogin(authInfo: YLPointCardViewModel.AuthInfo) {
        // The result comes back to loginLauncher, where an OK result reloads the card.
        loginLauncher.launch(android.content.Intent(requireContext(), YLAuthActivity::class.java))
    }

    /** Tells the member the message [message] (a string resource). */
    fun showMessage(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /** The card's sign-in state shows while the member is signed out; its button opens the sign-in. */
    private fun showSignInState(screen: Screen) {
        val binding = binding ?: return
        // Visibility is set before the early return, so any screen other than NotLoggedIn hides
        // the sign-in state.
        binding.signin.isVisible = screen is Screen.NotLoggedIn
        if (screen !is Screen.NotLoggedIn) return
        binding.signinMessage.text = screen.authInfo.message
        binding.signinButton.text = screen.authInfo.buttonTitle
        // The listener is replaced on every NotLoggedIn, so the button acts on the latest screen's
        // authInfo.
        binding.signinButton.setOnClickListener(ActionClickListener(2, this, screen))
    }
}
