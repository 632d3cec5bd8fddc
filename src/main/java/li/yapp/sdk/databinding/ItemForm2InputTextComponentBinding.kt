/*
 * Holds the views of one text input, found by id in the constructor, and stores itself in the
 * root's tag. bind is the only way in, so the view must come from elsewhere.
 */
package li.yapp.sdk.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import li.yapp.sdk.R

/**
 * Binding of item_form2_input_text_component: one text input's label, its box, the button of its
 * icon action, and its messages.
 */
class ItemForm2InputTextComponentBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val label: TextView = rootView.findViewById(R.id.form2_input_label)
    val editText: EditText = rootView.findViewById(R.id.form2_input_text)
    val btnIcon: Button = rootView.findViewById(R.id.form2_input_icon)
    val infoMessage: TextView = rootView.findViewById(R.id.form2_input_info)
    val errorMessage: TextView = rootView.findViewById(R.id.form2_input_error)

    init {
        // Lets code that holds only the view get this binding back from its tag.
        rootView.tag = this
    }

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemForm2InputTextComponentBinding(view as LinearLayout)
    }
}
