/*
 * Holds the product detail image area: a ViewPager with previous and next buttons, all found by id
 * under a FrameLayout root. inflate always builds the root detached, using the parent for layout
 * params. It adds the root to the parent only when asked and when the parent is not null.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.R;

/**
 * Binding of content_ecconnect_detail_image, as the view binding compiler makes it: the product
 * detail's image pager with its previous and next buttons.
 */
public final class ContentEcconnectDetailImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final Button imagePrevious;

  @NonNull
  public final Button imageNext;

  private ContentEcconnectDetailImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.imagePager = rootView.findViewById(R.id.image_pager);
    this.imagePrevious = rootView.findViewById(R.id.image_previous);
    this.imageNext = rootView.findViewById(R.id.image_next);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEcconnectDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The cast needs the layout's root to be a FrameLayout.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.content_ecconnect_detail_image, parent, false);
    // With a null parent the request to attach is ignored and the detached root is still returned.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ContentEcconnectDetailImageBinding(root);
  }
}
