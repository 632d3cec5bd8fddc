package li.yapp.sdk.features.form2.presentation.view

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.bumptech.glide.Glide
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.util.inputfilter.ZipCodeInputFilter
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem

/**
 * One input page of the form: its title and text, and its parts (texts, images and inputs), each
 * input with its answer and the error messages of the last check.
 */
class Form2InputPageFragment : Hilt_Form2InputPageFragment() {

    lateinit var permissionManager: PermissionManager

    /** The error message views of the page's text inputs and choices, by input id. */
    private val errorViews = mutableMapOf<String, TextView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = formViewModel
        val page = viewModel.layoutInfo.value?.pages?.getOrNull(requireArguments().getInt(ARG_INDEX))
        val column = formColumn(requireContext())
        if (page == null) return column
        column.addText(page.title, 20f)
        if (page.description.isNotEmpty()) column.addText(page.description)
        val lastInput = page.components.lastOrNull { it is InputComponentInfo }
        page.components.forEach { component ->
            when (component) {
                is TextComponentInfo -> column.addText(component.text)
                is ImageComponentInfo -> column.addView(ImageView(requireContext()).apply {
                    adjustViewBounds = true
                    Glide.with(this@Form2InputPageFragment).load(component.imageUrl).into(this)
                })
                is InputTextComponentInfo -> column.addTextInput(inflater, component)
                is InputNameComponentInfo -> {
                    column.addText(component.label)
                    component.fields.forEach { column.addTextInput(inflater, it) }
                }
                is InputAddressComponentInfo -> {
                    column.addText(component.label)
                    column.addTextInput(inflater, component.zipCode, ZipCodeInputFilter())
                    column.addSelect(inflater, component.prefecture)
                    component.lines.forEach { column.addTextInput(inflater, it) }
                }
                is InputSelectComponentInfo -> column.addSelect(inflater, component)
                is InputDateComponentInfo -> InputDateComponentItem(component, viewModel, viewLifecycleOwner)
                    .apply { hasNextInputComponent = component != lastInput }
                    .bind(ItemForm2InputDateComponentBinding.inflate(inflater, column, true))
            }
        }
        viewModel.errorMessages.observe(viewLifecycleOwner) { errors ->
            errorViews.forEach { (id, view) ->
                val messages = errors[id].orEmpty()
                view.text = messages.joinToString("\n")
                view.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        return ScrollView(requireContext()).apply { addView(column) }
    }

    /** Adds a row with a label and a box that keeps its text as the answer [id]. */
    private fun LinearLayout.addInputRow(inflater: LayoutInflater, id: String, label: String, isRequired: Boolean, hint: String, readonly: Boolean): EditText {
        val item = inflater.inflate(R.layout.item_form2_input_text_component, this, false)
        item.findViewById<TextView>(R.id.form2_input_label).text = if (isRequired) "$label *" else label
        if (readonly) item.findViewById<TextView>(R.id.form2_input_info).visibility = View.VISIBLE
        errorViews[id] = item.findViewById(R.id.form2_input_error)
        addView(item)
        return item.findViewById<EditText>(R.id.form2_input_text).apply {
            this.hint = hint
            isEnabled = !readonly
            setText(formViewModel.answers[id].orEmpty())
            doAfterTextChanged { formViewModel.setAnswer(id, it?.toString().orEmpty()) }
        }
    }

    private fun LinearLayout.addTextInput(inflater: LayoutInflater, component: InputTextComponentInfo, vararg filters: InputFilter) {
        addInputRow(inflater, component.id, component.label, component.isRequired, component.placeholder, component.readonly).apply {
            if (filters.isNotEmpty()) this.filters = filters
        }
    }

    /** Adds a choice: its box, tapped, offers the options in a dialog. */
    private fun LinearLayout.addSelect(inflater: LayoutInflater, component: InputSelectComponentInfo) {
        val hint = component.placeholder.ifEmpty { getString(R.string.form2_select_placeholder) }
        addInputRow(inflater, component.id, component.label, component.isRequired, hint, component.readonly).apply {
            isFocusable = false
            keyListener = null
            setOnClickListener {
                AlertDialog.Builder(context).setTitle(component.label)
                    .setItems(component.options.toTypedArray()) { _, which -> setText(component.options[which]) }
                    .show()
            }
        }
    }

    companion object {
        private const val ARG_INDEX = "index"

        @JvmStatic
        fun newInstance(index: Int): Form2InputPageFragment = Form2InputPageFragment().apply {
            arguments = Bundle().apply { putInt(ARG_INDEX, index) }
        }
    }
}
