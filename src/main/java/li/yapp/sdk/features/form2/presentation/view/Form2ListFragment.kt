package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/** The answers listed, page by page; in [Mode.Confirm] with buttons back and to send them. */
class Form2ListFragment : Hilt_Form2ListFragment() {

    enum class Mode { List, Confirm }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = formViewModel
        val column = formColumn(requireContext())
        viewModel.layoutInfo.value?.pages.orEmpty().forEach { page ->
            column.addText(page.title, 18f)
            page.components.filterIsInstance<InputComponentInfo>().forEach { column.addText("${it.label}: ${viewModel.answerText(it)}") }
        }
        column.addButton(R.string.form2_button_prev) { viewModel.moveToPrevScreen(true) }
        if (requireArguments().getString(ARG_MODE) == Mode.Confirm.name) {
            column.addButton(R.string.form2_button_send) { viewModel.send() }
        }
        return ScrollView(requireContext()).apply { addView(column) }
    }

    companion object {
        private const val ARG_MODE = "mode"

        @JvmStatic
        fun newInstance(mode: Mode, appearance: FormLayoutInfo.Appearance): Form2ListFragment = Form2ListFragment().apply {
            arguments = Bundle().apply { putString(ARG_MODE, mode.name) }
        }
    }
}
