/*
 * List item click handler that opens the tapped catalog entry through a redirect and passes the
 * whole adapter list along as JSON under "list_items".
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.catalog.data.api.CatalogJSON;
import li.yapp.sdk.model.YLRedirectConfig;

public final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    public final YLProductFragment fragment;

    public ProductItemClickListener(YLProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int rowPosition, long id) {
        YLProductFragment fragment = this.fragment;
        // Row positions count the list's header views, so those are subtracted first; with one
        // header, a tap on row 3 reads adapter item 2.
        int position = rowPosition - fragment.getListView().getHeaderViewsCount();
        CatalogJSON.Entry item = fragment.getAdapter().getItem(position);
        List<CatalogJSON.Entry> listItems = fragment.getAdapter().getListItems();
        YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(fragment).entry(item);
        Gson gson = YLGsonUtil.gson();
        // serialization goes through New Relic's Gson instrumentation
        builder.putBundle("list_items",
                !(gson instanceof Gson) ? gson.toJson(listItems) : GsonInstrumentation.toJson(gson, listItems)).redirect();
    }
}
