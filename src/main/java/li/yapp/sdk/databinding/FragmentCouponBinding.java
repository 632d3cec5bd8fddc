/*
 * Holds the coupon screen's FrameLayout root, its RecyclerView list and the empty-message text.
 * inflate lets the inflater attach when asked. The inflater then returns the parent, so the coupon
 * root is read back as the parent's last child.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/**
 * Binding of fragment_coupon, as the view binding compiler makes it: the list and its empty
 * message.
 */
public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TextView emptyMessage;

  private FragmentCouponBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.couponList = rootView.findViewById(R.id.coupon_list);
    this.emptyMessage = rootView.findViewById(R.id.empty_message);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coupon, parent, attachToParent);
    // With attachToParent false the inflated view itself is the root; true needs a non-null parent
    // to which the layout was appended last.
    return new FragmentCouponBinding((FrameLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
  }
}
