/*
 * Observer whose behaviour depends on the type. Type 0 forwards every new value to a
 * ParcelAccess.Forwarder. Any other type treats the value as a list of shops and refreshes a shop
 * map fragment: the adapter gets the list and the pager moves to the view model's current index.
 * The current shop is then selected or the selection cleared, and the map is refreshed once it and
 * its markers exist.
 */
package app.dispatch;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.databinding.FragmentShopMapBinding;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;

public final class LiveDataObserver
	implements Observer
{
	public final int type;
	public final Object target;

	public LiveDataObserver(int i, Object obj)
	{
		this.type = i;
		this.target = obj;
	}

	@Override
	public final void onChanged(Object obj)
	{
		Object obj2 = this.target;
		switch(this.type)
		{
			case 0:
				((ParcelAccess.Forwarder)obj2).setValue(obj);
				break;
			default:
				YLShopMapFragment yLShopMapFragment = (YLShopMapFragment)obj2;
				List list = (List)obj;
				YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
				Intrinsics.checkNotNullParameter(yLShopMapFragment, "this$0");
				// A null list skips the adapter update but still reaches the map refresh below.
				if(list != null)
				{
					YLShopMapFragment.MyAdapter adapter = yLShopMapFragment.adapter;
					if(adapter != null)
					{
						adapter.setListItems(list);
						adapter.notifyDataSetChanged();
						FragmentShopMapBinding fragmentShopMapBinding = yLShopMapFragment.binding;
						if(fragmentShopMapBinding == null)
						{
							// Reading binding before it is set throws, so this branch needs the
							// fragment's view to exist when a non-null list arrives.
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						//現在選択している位置に合わせる
						fragmentShopMapBinding.shopList.setCurrentItem(yLShopMapFragment.getViewModel().getCurrentIndex());
						//現在選択している店舗の情報
						YLShopDetailData currentCell = yLShopMapFragment.getViewModel().getCurrentCell();
						// Selection only changes when a current shop exists and the fragment was
						// opened in Map mode; a fragment that is not resumed has its selection
						// cleared instead of highlighting the shop.
						if((currentCell != null) && (yLShopMapFragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map))
						{
							if(yLShopMapFragment.isResumed())
							{
								yLShopMapFragment.selectShop(currentCell.getId(), true);
							}
							else
							{
								yLShopMapFragment.clearSelection();
							}
						}
					}
				}
				// Both the map and its markers must exist, so a list that arrives before the map
				// is ready only updates the pager.
				if((yLShopMapFragment.map != null) && (yLShopMapFragment.shopMarkers != null))
				{
					yLShopMapFragment.refreshMap();
				}
				break;
		}
	}

}
