/*
 * Click handler for a product entry that redirects to it. It attaches the adapter's full list as
 * JSON under "list_items" and the fragment's navigation title under "NAVIGATION_TITLE".
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.catalog.data.api.CatalogJSON;
import li.yapp.sdk.model.YLRedirectConfig;

public final class ProductRedirectClickListener implements View.OnClickListener {
    public final YLProductFragment.MyAdapter adapter;
    public final CatalogJSON.Entry entry;
    public final YLProductFragment fragment;

    public ProductRedirectClickListener(YLProductFragment.MyAdapter adapter, CatalogJSON.Entry entry, YLProductFragment fragment) {
        this.adapter = adapter;
        this.entry = entry;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        YLProductFragment.MyAdapter adapter = this.adapter;
        // The redirect starts from the adapter's own fragment, while the title comes from the
        // fragment passed to this listener.
        YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(adapter.fragment).entry(this.entry);
        Gson gson = YLGsonUtil.gson();
        List<CatalogJSON.Entry> listItems = adapter.getListItems();
        // serialization goes through New Relic's Gson instrumentation
        builder.putBundle("list_items",
                !(gson instanceof Gson) ? gson.toJson(listItems) : GsonInstrumentation.toJson(gson, listItems))
                .putBundle("NAVIGATION_TITLE", this.fragment.getNavigationTitle()).redirect();
    }
}
