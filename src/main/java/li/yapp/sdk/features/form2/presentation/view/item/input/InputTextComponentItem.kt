/*
 * Binds one text answer to a reusable row. Each bind resets the EditText: it removes the old
 * watcher and sets the hint, enabled state, filters and stored text, then adds a watcher that
 * writes every edit through setAnswer. The item keeps its latest binding for updateText and
 * requestFocus. Choice inputs turn the box into a tap target, and a barcode icon action routes the
 * icon button to the callback.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * A text input of a form page: its box keeps its text as the answer. With [choices], the box is
 * not typed into: a tap asks [callback] to offer them; with the icon action of its type, its
 * button asks [callback] to read a barcode.
 */
class InputTextComponentItem(
    @JvmField val componentInfo: InputTextComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    @JvmField val callback: Callback,
    private val choices: List<String> = emptyList(),
    private val filters: Array<InputFilter> = emptyArray(),
) : BaseInputComponentItem<ItemForm2InputTextComponentBinding>(componentInfo) {

    /** Where the item's taps go: the choice dialog and the barcode reader. */
    interface Callback {
        /**
         * Receives the item itself along with the choices. updateText is how the item takes a
         * value in.
         */
        fun showChoices(item: InputTextComponentItem, choices: List<String>)

        fun scanBarCode(componentInfo: InputTextComponentInfo, availableBarcodeTypes: Int)
    }

    override val layout: Int
        get() = R.layout.item_form2_input_text_component

    /**
     * Null until the first bind, and afterwards the row bound most recently.
     */
    private var currentBinding: ItemForm2InputTextComponentBinding? = null

    /**
     * Reads only this input's entry. A missing key gives an empty list, which hides the message;
     * several messages are shown one per line.
     */
    private val errorObserver = Observer<Map<String, List<String>>> { errors ->
        val messages = errors[componentInfo.id].orEmpty()
        currentBinding?.errorMessage?.apply {
            text = messages.joinToString("\n")
            visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun bind(viewBinding: ItemForm2InputTextComponentBinding) {
        currentBinding = viewBinding
        val context = viewBinding.root.context
        // Required inputs get an asterisk after the label, so "Email" becomes "Email *".
        viewBinding.label.text = if (componentInfo.isRequired) "${componentInfo.label} *" else componentInfo.label
        viewBinding.infoMessage.visibility = if (readonly) View.VISIBLE else View.GONE
        // The EditText can carry a watcher from an earlier bind, kept in its tag, and that watcher
        // is removed first. Otherwise an earlier item would keep receiving this item's edits.
        viewBinding.editText.apply {
            (getTag(R.id.form2DateEditTextWatcher) as? TextWatcher)?.let { removeTextChangedListener(it) }
            // With no placeholder, a choice input shows the select prompt and a plain input shows
            // no hint.
            hint = componentInfo.placeholder.ifEmpty { if (choices.isEmpty()) "" else context.getString(R.string.form2_select_placeholder) }
            isEnabled = !readonly
            this.filters = this@InputTextComponentItem.filters
            // Runs after the old watcher is removed and before the new one is added, so restoring
            // the stored answer does not write it back.
            setText(viewModel.answers[componentInfo.id].orEmpty())
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setAnswer(componentInfo.id, s?.toString().orEmpty())
                }
            }
            addTextChangedListener(watcher)
            // Kept in the tag so the next bind of this view can find the watcher and remove it.
            setTag(R.id.form2DateEditTextWatcher, watcher)
            // Choice inputs take no typing: they are not focusable and have no key listener, so a
            // tap can only open the choices.
            if (choices.isNotEmpty()) {
                isFocusable = false
                keyListener = null
                setOnClickListener { callback.showChoices(this@InputTextComponentItem, choices) }
            } else if (keyListener == null) {
                // A box that a choice had before is typed into again.
                inputType = InputType.TYPE_CLASS_TEXT
                isFocusableInTouchMode = true
                setOnClickListener(null)
            }
        }
        val iconAction = componentInfo.type.iconAction
        // Hidden for read-only inputs, even when the type has an icon action.
        viewBinding.btnIcon.visibility = if (iconAction != null && !readonly) View.VISIBLE else View.GONE
        if (iconAction is InputTextComponentInfo.Type.IconAction.BarcodeReader) {
            viewBinding.btnIcon.setOnClickListener { callback.scanBarCode(componentInfo, iconAction.availableBarcodeTypes) }
        }
        // Removing the observer first means repeated binds do not stack registrations. LiveData
        // sends the current map right away, so messages reappear on rebind.
        viewModel.errorMessages.removeObserver(errorObserver)
        viewModel.errorMessages.observe(lifecycleOwner, errorObserver)
    }

    /** Puts [text] into the box (and so into the answer), or the answer alone while unbound. */
    fun updateText(text: String) {
        // When bound, setText fires the watcher, which stores the answer. With no binding yet, the
        // answer is stored directly.
        currentBinding?.editText?.setText(text) ?: viewModel.setAnswer(componentInfo.id, text)
    }

    override fun requestFocus() {
        // Does nothing before the first bind.
        currentBinding?.editText?.requestFocus()
    }
}
