/*
 * Mirrors each form state into the fragment's UI: the blur overlay is visible only for Loading and
 * is hidden for every other state, and an Error also shows a long toast.
 */
package callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * Shows the blurred progress over the form while it loads or sends, and a failure as a toast.
 */
class Form2StateObserver(
    private val binding: FragmentForm2Binding,
    private val fragment: Form2Fragment,
    private val view: View,
) : Observer<Form2ViewModel.State> {
    override fun onChanged(value: Form2ViewModel.State) {
        val loading = value is Form2ViewModel.State.Loading
        binding.progressBlur.visibility = if (loading) View.VISIBLE else View.GONE
        if (value is Form2ViewModel.State.Error) {
            // An empty message falls back to the fragment's generic send-error string, so the
            // toast never appears blank.
            Toast.makeText(view.context, value.message.ifEmpty { fragment.getString(li.yapp.sdk.R.string.form2_send_error) }, Toast.LENGTH_LONG).show()
        }
    }
}
