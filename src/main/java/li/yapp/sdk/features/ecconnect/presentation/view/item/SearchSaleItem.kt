/*
 * Builds a vertical list of switches, one for each toggle of the query parameters. Each switch
 * starts at its toggle's value, with its label bold when on. Change handling goes to
 * SaleToggleListener, which receives this item and its toggle. The container itself gets a
 * SaleClickListener.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.item

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import search.listeners.SaleClickListener
import search.listeners.SaleToggleListener

/**
 * The filter screen's sale toggles: one switch a toggle; a change sets the toggle and hands all
 * toggles to [onTogglesChanged].
 */
class SearchSaleItem(
    @JvmField val queryParamInfo: QueryParamInfo,
    @JvmField val onTogglesChanged: (List<QueryParamInfo.Toggle>) -> Unit,
) {
    fun createView(context: Context): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setOnClickListener(SaleClickListener())
        queryParamInfo.toggles.forEach { toggle ->
            addView(Switch(context).apply {
                text = toggle.label
                // The switch is checked before its listener is attached, so the start value fires
                // no change.
                isChecked = toggle.value
                applyCheckedState(this, toggle.value)
                setOnCheckedChangeListener(SaleToggleListener(this@SearchSaleItem, toggle))
            })
        }
    }

    /** A toggle that is on shows its label in bold. */
    fun applyCheckedState(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object
}
