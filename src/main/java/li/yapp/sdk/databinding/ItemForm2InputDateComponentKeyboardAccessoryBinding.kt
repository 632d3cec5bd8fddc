/*
 * Holds the year, month and day buttons of a bar that is inflated on its own, outside any parent.
 */
package li.yapp.sdk.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import li.yapp.sdk.R

/** Binding of item_form2_input_date_component_keyboard_accessory: the year, month and day buttons. */
class ItemForm2InputDateComponentKeyboardAccessoryBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val btnSelectYear: Button = rootView.findViewById(R.id.form2_date_select_year)
    val btnSelectMonth: Button = rootView.findViewById(R.id.form2_date_select_month)
    val btnSelectDay: Button = rootView.findViewById(R.id.form2_date_select_day)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ItemForm2InputDateComponentKeyboardAccessoryBinding(
            inflater.inflate(R.layout.item_form2_input_date_component_keyboard_accessory, null, false) as LinearLayout,
        )
    }
}
