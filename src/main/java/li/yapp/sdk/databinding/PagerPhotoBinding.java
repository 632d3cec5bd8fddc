/*
 * Holds the single image view of one page of the photo pager under a FrameLayout root. inflate is
 * the only way to build it; it inflates unattached and adds the root to parent only when asked.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/**
 * Binding of pager_photo, as the view binding compiler makes it: one photo of the photo pager.
 */
public final class PagerPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photo;

  private PagerPhotoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.photo = rootView.findViewById(R.id.photo);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The cast throws unless the layout's root is a FrameLayout; with attachToRoot false the
    // inflater returns that root, not parent.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.pager_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PagerPhotoBinding(root);
  }
}
