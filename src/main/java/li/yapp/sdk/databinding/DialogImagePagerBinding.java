/*
 * Binds a photo pager dialog: the ViewPager, a close button and an indicator TextView. Once both a
 * view model and a lifecycle owner are set, the indicator follows four LiveData values. Its text
 * and visibility come from the view model, and its background and text colours from the view
 * model's design config. Each setter stores its value and tries to start observing, and nothing is
 * observed while either is null.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.R;
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialogViewModel;

/**
 * Binding of dialog_image_pager with its layout variable, as the data binding compiler makes it:
 * the indicator shows its view model's text, visibility and colours while its lifecycle owner is
 * active.
 */
public final class DialogImagePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager photoPager;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageButton close;

  @Nullable
  private YLPhotoPagerDialogViewModel viewModel;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  private DialogImagePagerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.photoPager = rootView.findViewById(R.id.photo_pager);
    this.indicator = rootView.findViewById(R.id.indicator);
    this.close = rootView.findViewById(R.id.close);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added below, so the returned root is the layout's own FrameLayout;
    // attaching needs a non-null parent.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogImagePagerBinding(root);
  }

  @Nullable
  public YLPhotoPagerDialogViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable YLPhotoPagerDialogViewModel viewModel) {
    this.viewModel = viewModel;
    observe();
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    observe();
  }

  private void observe() {
    // Called from both setters, so whichever of the pair is set second starts observing.
    if (viewModel == null || lifecycleOwner == null) {
      return;
    }
    viewModel.getIndicatorText().observe(lifecycleOwner, indicator::setText);
    // Visibility values such as View.GONE go straight to setVisibility.
    viewModel.getIndicatorVisibility().observe(lifecycleOwner, indicator::setVisibility);
    // Both colours are ARGB ints, e.g. 0xFF000000 for opaque black.
    viewModel.getDesignConfig().getIndicatorBackGroundColor().observe(lifecycleOwner, indicator::setBackgroundColor);
    viewModel.getDesignConfig().getIconColor().observe(lifecycleOwner, indicator::setTextColor);
  }
}
