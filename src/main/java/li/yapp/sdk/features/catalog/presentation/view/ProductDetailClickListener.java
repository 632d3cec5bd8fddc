/*
 * Click handler for a product detail item that passes its entry to the fragment's delegate.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.view.View;

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final CatalogDetailJSON.Entry entry;
    public final YLProductDetailVerticalFragment fragment;

    public ProductDetailClickListener(CatalogDetailJSON.Entry entry, YLProductDetailVerticalFragment fragment) {
        this.entry = entry;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CatalogDetailJSON.Entry entry = this.entry;
        // Nothing happens when the entry is null or the fragment has no delegate. The delegate is
        // read at click time, so one set after construction is still used.
        if (entry != null) {
            YLProductDetailItemDelegate delegate = this.fragment.delegate;
            if (delegate != null) {
                delegate.productDetailItemDidClick(entry);
            }
        }
    }
}
