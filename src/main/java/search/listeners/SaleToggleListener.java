/*
 * Checked-change listener for one toggle of a sale search item. It updates the button through the
 * item, writes the new state into the toggle, and then sends the item's full toggle list to
 * onTogglesChanged.
 */
package search.listeners;

import android.widget.CompoundButton;

import java.util.List;

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSaleItem;

/**
 * Stores the new checked state in the toggle and passes all toggles of the item to its callback.
 */
public final class SaleToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchSaleItem item;
    public final QueryParamInfo.Toggle toggle;

    public SaleToggleListener(SearchSaleItem item, QueryParamInfo.Toggle toggle) {
        this.item = item;
        this.toggle = toggle;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        SearchSaleItem.Companion companion = SearchSaleItem.Companion;
        item.applyCheckedState(buttonView, isChecked);
        // The toggle is updated before the list is read, so the callback sees the new value among
        // all toggles.
        toggle.setValue(isChecked);

        List<QueryParamInfo.Toggle> toggles = item.queryParamInfo.getToggles();
        item.onTogglesChanged.invoke(toggles);
    }
}
