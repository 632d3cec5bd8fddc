/*
 * Wires the sign-in form's views to the activity-scoped YLAuthViewModel. Seven parts take their
 * top margins from its LiveData; the id input, the password input and the login button take
 * inputAlpha; and the error text follows errorMessage. The login button passes the typed id and
 * password to login, and a signedIn value of true restarts the app through YLRouter. On a fresh
 * start, or while inputAlpha is not 1f, startTransition runs a ValueAnimator and hands each part's
 * start offset to AuthFormTransitionListener.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.ui.transition.AuthFormTransitionListener
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * The sign-in form: it moves down into place as it opens, then signs the member in with an id and
 * a password. A signed-in member starts the app again, which now passes the sign-in.
 */
class YLAuthFragment : Fragment() {
    companion object {
        private const val TRANSITION_MILLIS = 600L
    }

    /**
     * The view model is shared with the activity, so the margins, alpha and error survive a
     * configuration change.
     */
    val viewModel: YLAuthViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapOf keeps insertion order, and startTransition reads starts[0] to starts[6] in this
        // order, so these seven entries must stay in step with it.
        val parts = mapOf(
            R.id.auth_logo to viewModel.logoMarginTop,
            R.id.auth_id_label to viewModel.idLabelMarginTop,
            R.id.auth_id_input to viewModel.idInputMarginTop,
            R.id.auth_id_underline to viewModel.idUnderlineMarginTop,
            R.id.auth_password_label to viewModel.passwordLabelMarginTop,
            R.id.auth_password_input to viewModel.passwordInputMarginTop,
            R.id.auth_password_underline to viewModel.passwordUnderlineMarginTop,
        )
        parts.forEach { (id, marginTop) -> observeMarginTop(view.findViewById(id), marginTop) }
        val inputs = listOf(R.id.auth_id_input, R.id.auth_password_input, R.id.auth_login).map { view.findViewById<View>(it) }
        viewModel.inputAlpha.observe(viewLifecycleOwner) { alpha -> inputs.forEach { it.alpha = alpha } }
        val error = view.findViewById<TextView>(R.id.auth_error)
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            error.text = it
            // An empty message hides the error line, which is how a successful sign-in clears it.
            error.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.signedIn.observe(viewLifecycleOwner) { if (it) YLRouter.restartApp(requireActivity()) }
        view.findViewById<View>(R.id.auth_login).setOnClickListener {
            viewModel.login(
                view.findViewById<EditText>(R.id.auth_id_input).text.toString(),
                view.findViewById<EditText>(R.id.auth_password_input).text.toString(),
            )
        }
        // After a restore the animation runs again, unless inputAlpha already holds 1f.
        if (savedInstanceState == null || viewModel.inputAlpha.value != 1f) startTransition(view, parts.keys.toList())
    }

    private fun observeMarginTop(part: View, marginTop: LiveData<Int>) {
        marginTop.observe(viewLifecycleOwner) { top ->
            part.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
        }
    }

    /** Moves the parts, from their places in the layout less the transition's height, down into place. */
    private fun startTransition(view: View, parts: List<Int>) {
        val baseHeight = resources.getDimensionPixelSize(R.dimen.auth_transition_height)
        // The observers added in onViewCreated have not delivered anything yet, so these are the
        // layout's own margins. For example, a topMargin of 120 with a baseHeight of 80 gives a
        // start of 40, and 40 plus the animator's final value of 80 is 120 again.
        val starts = parts.map { (view.findViewById<View>(it).layoutParams as ViewGroup.MarginLayoutParams).topMargin - baseHeight }
        ValueAnimator.ofFloat(0f, baseHeight.toFloat()).apply {
            duration = TRANSITION_MILLIS
            addUpdateListener(
                AuthFormTransitionListener(
                    baseHeight, this@YLAuthFragment, starts[0], starts[1], starts[2], starts[3], starts[4], starts[5], starts[6],
                )
            )
            start()
        }
    }
}
