/*
 * Builds a RadioGroup with one button for each sort, tags each button with its Sort, and checks
 * the one flagged default. Choice changes go to SortCheckedListener, which receives this item.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.item

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import search.listeners.SortCheckedListener

/**
 * The filter screen's sorts: one radio button a sort, the chosen one checked; a choice marks it
 * as the sort ([QueryParamInfo.Sort.defaultFlg]) in [queryParamInfo].
 */
class SearchSortItem(@JvmField val queryParamInfo: QueryParamInfo) {
    fun createView(context: Context): View = RadioGroup(context).apply {
        queryParamInfo.sorts.forEach { sort ->
            addView(RadioButton(context).apply {
                // Each button needs a unique id, both for the group's checked id and for
                // SortMapper's match against it.
                id = View.generateViewId()
                tag = sort
                text = sort.label
                isChecked = sort.defaultFlg
            })
        }
        // Set after the buttons are added, so their starting check fires no change. If several
        // sorts are flagged, the group keeps only the last one added checked.
        setOnCheckedChangeListener(SortCheckedListener(this@SearchSortItem))
    }

    companion object
}
