/*
 * Holds the shop map screen's views, found by id in the constructor under a RelativeLayout root.
 * inflate is the only way to build it; it inflates unattached and adds the root to the parent only
 * when asked.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.R;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;

/**
 * Binding of fragment_shop_map, as the view binding compiler makes it: the map's container, the
 * pager of shop cards and the detail card.
 */
public final class FragmentShopMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ViewPager shopList;

  @NonNull
  public final YLShopDetailCard detailCard;

  private FragmentShopMapBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.mapContainer = rootView.findViewById(R.id.map_container);
    this.shopList = rootView.findViewById(R.id.shop_list);
    this.detailCard = rootView.findViewById(R.id.detail_card);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The cast throws ClassCastException unless the layout's root is a RelativeLayout; with
    // attachToRoot false the inflater returns that root, not parent.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_shop_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes straight to the constructor, so there is no separate bind step for an existing view.
    return new FragmentShopMapBinding(root);
  }
}
