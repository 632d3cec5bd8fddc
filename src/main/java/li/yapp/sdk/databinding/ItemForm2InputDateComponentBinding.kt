/*
 * Binds one date field's views and keeps the year, month and day boxes and the field object in
 * step both ways. Setting fieldInfo writes the label, enabled state and box texts; each box's
 * watcher, added in init, writes edits back into whatever fieldInfo holds at that moment. The show
 * flags and appearance touch only visibility and padding, and the binding stores itself as the
 * root's tag.
 */
package li.yapp.sdk.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout

/**
 * Data binding of item_form2_input_date_component: one date field, its label, its year, month and
 * day boxes (each shown when asked for, bound both ways to the field's parts), its messages, and
 * the further fields ([subComponents]).
 */
class ItemForm2InputDateComponentBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val floatingLabelLayout: FloatingLabelLayout = rootView.findViewById(R.id.form2_date_floating_label)
    val label: TextView = rootView.findViewById(R.id.form2_date_label)
    val editContainer: LinearLayout = rootView.findViewById(R.id.form2_date_edit_container)
    val editYear: EditText = rootView.findViewById(R.id.form2_date_year)
    val editMonth: EditText = rootView.findViewById(R.id.form2_date_month)
    val editDay: EditText = rootView.findViewById(R.id.form2_date_day)
    val infoMessage: TextView = rootView.findViewById(R.id.form2_date_info_message)
    val errorMessage: TextView = rootView.findViewById(R.id.form2_date_error_message)
    val subComponents: LinearLayout = rootView.findViewById(R.id.form2_date_sub_components)

    /**
     * The flags start as true without touching the views, so visibility follows the layout until a
     * setter runs; false hides the box with GONE so it takes no space.
     */
    var showYear = true
        set(value) { field = value; editYear.visibility = if (value) View.VISIBLE else View.GONE }
    var showMonth = true
        set(value) { field = value; editMonth.visibility = if (value) View.VISIBLE else View.GONE }
    var showDay = true
        set(value) { field = value; editDay.visibility = if (value) View.VISIBLE else View.GONE }

    var fieldInfo: InputDateComponentInfo.Field? = null
        set(value) {
            // Stored before the boxes are filled, so the watchers that fire during setText write
            // into the new field, not the old one; each box's text is thus written straight back
            // into it.
            field = value
            // A label of "Birthday" with isRequired true shows "Birthday *"; a null field leaves
            // the label empty.
            label.text = if (value?.isRequired == true) "${value.label} *" else value?.label
            // Boxes stay enabled unless readonly is exactly true, so a null readonly or a null
            // field means editable.
            listOf(editYear, editMonth, editDay).forEach { it.isEnabled = value?.readonly != true }
            editYear.setText(value?.year)
            editMonth.setText(value?.month)
            editDay.setText(value?.day)
        }

    var appearance: InputDateComponentInfo.Appearance? = null
        set(value) {
            field = value
            // The margin's top and bottom become the root's top and bottom padding, with its side
            // padding kept; a null appearance leaves the padding alone.
            value?.let { rootView.setPadding(rootView.paddingLeft, it.margin.top, rootView.paddingRight, it.margin.bottom) }
        }

    init {
        // Lets code that holds only the view get this binding back from its tag.
        rootView.tag = this
        bindPart(editYear) { f, s -> f.year = s }
        bindPart(editMonth) { f, s -> f.month = s }
        bindPart(editDay) { f, s -> f.day = s }
    }

    private fun bindPart(edit: EditText, set: (InputDateComponentInfo.Field, String) -> Unit) {
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Does nothing while fieldInfo is null; otherwise writes the whole box text, with
                // a null Editable written as an empty string.
                fieldInfo?.let { set(it, s?.toString().orEmpty()) }
            }
        })
    }

    /**
     * Setters apply their values at once, so there is nothing to flush.
     */
    fun executePendingBindings() {}

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemForm2InputDateComponentBinding(view as LinearLayout)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_form2_input_date_component, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
