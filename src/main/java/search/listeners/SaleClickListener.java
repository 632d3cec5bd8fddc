package search.listeners;

import android.view.View;

import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSaleItem;

/**
 * Click listener that consumes the click without any further action.
 */
public final class SaleClickListener implements View.OnClickListener {

    /**
     * Reads only the companion, so a click changes no item state.
     */
    @Override
    public final void onClick(View v) {
        SearchSaleItem.Companion companion = SearchSaleItem.Companion;
    }
}
