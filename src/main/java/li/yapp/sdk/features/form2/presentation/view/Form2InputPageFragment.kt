package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import li.yapp.sdk.R

/**
 * One input page of the form: its title and text, and its inputs, each with its answer and the
 * error messages of the last check.
 */
class Form2InputPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = formViewModel
        val page = viewModel.layoutInfo.value?.pages?.getOrNull(requireArguments().getInt(ARG_INDEX))
        val column = formColumn(requireContext())
        if (page == null) return column
        column.addText(page.title, 20f)
        if (page.description.isNotEmpty()) column.addText(page.description)
        val errorViews = page.components.associate { component ->
            val item = inflater.inflate(R.layout.item_form2_input_text_component, column, false)
            item.findViewById<TextView>(R.id.form2_input_label).text =
                if (component.isRequired) "${component.label} *" else component.label
            item.findViewById<EditText>(R.id.form2_input_text).apply {
                hint = component.placeholder
                setText(viewModel.answers[component.id].orEmpty())
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.setAnswer(component.id, s?.toString().orEmpty())
                    }
                })
            }
            column.addView(item)
            component.id to item.findViewById<TextView>(R.id.form2_input_error)
        }
        viewModel.errorMessages.observe(viewLifecycleOwner) { errors ->
            errorViews.forEach { (id, view) ->
                val messages = errors[id].orEmpty()
                view.text = messages.joinToString("\n")
                view.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        return column
    }

    companion object {
        private const val ARG_INDEX = "index"

        @JvmStatic
        fun newInstance(index: Int): Form2InputPageFragment = Form2InputPageFragment().apply {
            arguments = Bundle().apply { putInt(ARG_INDEX, index) }
        }
    }
}
