/*
 * Binds a shop list card: the root LinearLayout doubles as the card, and the title and address
 * TextViews follow the view model's title and address LiveData. Observing starts only once both a
 * view model and a lifecycle owner are set, in either order. Each setter first detaches the two
 * observers from the current view model, then attaches them again to the new pair.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel;

/**
 * Binding of card_shop_list with its layout variable, as the data binding compiler makes it: the
 * card shows its view model's title and address while its lifecycle owner is active.
 */
public final class CardShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  @NonNull
  public final YLLottieSwitchView favoriteImage;

  @Nullable
  private YLShopListCardViewModel viewModel;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * Kept as fields so the same observer instances can later be given to removeObserver; a new
   * method reference would not match the registered one.
   */
  private final Observer<CharSequence> titleObserver;

  private final Observer<CharSequence> addressObserver;

  private CardShopListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // card and rootView are the same view.
    this.card = rootView;
    this.title = rootView.findViewById(R.id.title);
    this.address = rootView.findViewById(R.id.address);
    this.favoriteImage = rootView.findViewById(R.id.favorite_image);
    this.titleObserver = title::setText;
    this.addressObserver = address::setText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShopListBinding bind(@NonNull View root) {
    return new CardShopListBinding((LinearLayout) root);
  }

  @Nullable
  public YLShopListCardViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable YLShopListCardViewModel viewModel) {
    // Detaches from the outgoing view model before replacing it, so the old model stops writing
    // into these views.
    removeObservers();
    this.viewModel = viewModel;
    observe();
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    removeObservers();
    // Removing and adding again binds the observers to the new owner's lifecycle.
    this.lifecycleOwner = lifecycleOwner;
    observe();
  }

  private void observe() {
    // Example: setViewModel before setLifecycleOwner returns here on the first call and observes
    // on the second.
    if (viewModel == null || lifecycleOwner == null) {
      return;
    }
    viewModel.getTitle().observe(lifecycleOwner, titleObserver);
    viewModel.getAddress().observe(lifecycleOwner, addressObserver);
  }

  private void removeObservers() {
    if (viewModel != null) {
      viewModel.getTitle().removeObserver(titleObserver);
      viewModel.getAddress().removeObserver(addressObserver);
    }
  }
}
