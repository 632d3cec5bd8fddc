/*
 * Wraps one search history row and lets an appearance recolour its text. Setting appearance stores
 * it and then tries to apply its text colour; nothing else reads it here.
 */
package li.yapp.sdk.databinding

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.FreeWordSearchViewAppearance

/** Data binding of item_ec_connect_free_word_search_history: one searched word. */
class ItemEcConnectFreeWordSearchHistoryBinding private constructor(private val rootView: View) : ViewBinding {
    val history: TextView = rootView.findViewById(R.id.history)

    var appearance: FreeWordSearchViewAppearance.History? = null
        set(value) {
            field = value
            // A colour string that Color.parseColor rejects throws inside runCatching and is
            // dropped, leaving the old colour; a null appearance or null textColor changes
            // nothing.
            value?.textColor?.let { runCatching { history.setTextColor(Color.parseColor(it)) } }
        }

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates unattached, then adds the row to parent only when asked and parent is not null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemEcConnectFreeWordSearchHistoryBinding(
                inflater.inflate(R.layout.item_ec_connect_free_word_search_history, parent, false)
                    .also { if (attachToParent) parent?.addView(it) }
            )
    }
}
