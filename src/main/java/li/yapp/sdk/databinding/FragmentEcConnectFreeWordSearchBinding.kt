/*
 * Binds the free word search screen to its view model and appearance. Setting appearance puts the
 * placeholder in the field as its hint and applies the history text colour. Setting viewModel
 * wires the editor action and three buttons to it. executePendingBindings copies the view model's
 * current word into the field, and only when the owner calls it, since nothing here observes the
 * word.
 */
package li.yapp.sdk.databinding

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.FreeWordSearchViewAppearance
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectFreeWordSearchViewModel

/**
 * Data binding of fragment_ec_connect_free_word_search: the search field searches on its editor
 * action or the search button, the close button closes, the clear button empties the history.
 */
class FragmentEcConnectFreeWordSearchBinding private constructor(private val rootView: View) : ViewBinding {
    val searchText: EditText = rootView.findViewById(R.id.search_text)
    /**
     * A vertical LinearLayoutManager is set at construction, so an adapter can be attached
     * straight away.
     */
    val historyList: RecyclerView = rootView.findViewById<RecyclerView>(R.id.history_list).apply {
        layoutManager = LinearLayoutManager(rootView.context)
    }

    var appearance: FreeWordSearchViewAppearance? = null
        set(value) {
            field = value
            searchText.hint = value?.placeholder
            // Color.parseColor throws on a colour it can't read, such as "red1", and runCatching
            // then keeps the previous text colour; a null appearance or colour also leaves it
            // unchanged.
            value?.history?.textColor?.let { runCatching { searchText.setTextColor(Color.parseColor(it)) } }
        }

    var viewModel: YLEcConnectFreeWordSearchViewModel? = null
        set(value) {
            field = value
            // Listeners capture the value given, so a later viewModel replaces them, and with null
            // they stay installed and do nothing. Any editor action, not only search, triggers a
            // search and is reported as handled.
            searchText.setOnEditorActionListener { view, _, _ -> value?.onSearch(view.text.toString()); true }
            // The buttons are looked up again on each set rather than kept as fields.
            rootView.findViewById<Button>(R.id.search_button).setOnClickListener { value?.onSearch(searchText.text.toString()) }
            rootView.findViewById<Button>(R.id.close_button).setOnClickListener { value?.onBackgroundClick() }
            rootView.findViewById<Button>(R.id.clear_history).setOnClickListener { value?.onClickClearHistory() }
        }

    var lifecycleOwner: LifecycleOwner? = null

    /** Shows the view model's word in the search field. */
    fun executePendingBindings() {
        // A null word leaves the field's current text as it is.
        viewModel?.freeWord?.value?.let { searchText.setText(it) }
    }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentEcConnectFreeWordSearchBinding(view)
    }
}
