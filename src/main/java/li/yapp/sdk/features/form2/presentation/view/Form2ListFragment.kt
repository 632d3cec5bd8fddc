/*
 * Builds a summary of the form's answers, in code, from the Form2ViewModel shared by the form's
 * screens. Each loaded page adds its title and then one "label: answer" line per input. The close,
 * back and send buttons hand off to Form2ListCloseAction or the view model. The mode that
 * newInstance stores in the arguments decides whether send appears.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.map
import app.form2.callbacks.PrevButtonVisibilityObserver
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * The answers listed, page by page, with a close button; in [Mode.Confirm] with buttons back
 * (shown while the confirmation is) and to send them.
 */
class Form2ListFragment : Hilt_Form2ListFragment() {

    enum class Mode { List, Confirm }

    /**
     * Looked up on every access through the nearest Form2Fragment ancestor. It throws when no
     * ancestor is one, so it is only usable once the fragment is attached under the form.
     */
    val viewModel: Form2ViewModel get() = formViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentForm2ListBinding.inflate(inflater, container, false)
        val viewModel = viewModel
        // Read once when the view is created. With no layout loaded yet, the column stays empty,
        // because nothing here observes layoutInfo afterwards.
        viewModel.layoutInfo.value?.pages.orEmpty().forEach { page ->
            binding.answers.addText(page.title, 18f)
            // answerText skips empty answers and joins the rest with spaces. For example, an input
            // with two filled ids shows "Name: A B", and an unanswered one shows "Name: ".
            page.components.filterIsInstance<InputComponentInfo>().forEach { binding.answers.addText("${it.label}: ${viewModel.answerText(it)}") }
        }
        val close = Form2ListCloseAction(this)
        binding.btnClose.setOnClickListener { close.invoke() }
        binding.btnPrev.setOnClickListener { viewModel.moveToPrevScreen(true) }
        viewModel.screen.map { it is Form2ViewModel.Screen.Confirm }.observe(viewLifecycleOwner, PrevButtonVisibilityObserver(binding))
        // The mode is compared by enum name. A missing argument is null, which never equals
        // "Confirm", so the send button stays hidden.
        binding.btnSend.visibility = if (requireArguments().getString(ARG_MODE) == Mode.Confirm.name) View.VISIBLE else View.GONE
        binding.btnSend.setOnClickListener { viewModel.send() }
        return binding.root
    }

    companion object {
        private const val ARG_MODE = "mode"

        @JvmStatic
        fun newInstance(mode: Mode, appearance: FormLayoutInfo.Appearance): Form2ListFragment = Form2ListFragment().apply {
            arguments = Bundle().apply { putString(ARG_MODE, mode.name) }
        }
    }
}
