/*
 * Observes the list of error messages for one date field. Each change rewrites the error text
 * through decorateErrorMessages, with the colour from the appearance's error, and shows the text
 * view only while the list is non-empty.
 */
package observer

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages

/** Shows a date field's error messages under it in the appearance's colour (none: hidden). */
class ErrorMessageObserver(
    private val binding: ItemForm2InputDateComponentBinding,
    private val appearance: InputDateComponentInfo.Appearance,
    private val context: Context,
) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        binding.errorMessage.text = appearance.error.decorateErrorMessages(context, value)
        // GONE rather than INVISIBLE, so an empty list also frees the space the error took.
        binding.errorMessage.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}
