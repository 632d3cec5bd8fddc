/*
 * Holds the bottom sheet's LinearLayout root with its knob bar and content frame. inflate lets the
 * inflater attach to the parent when asked. In that case the inflater returns the parent, so the
 * sheet's root is read back as the parent's last child.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/**
 * Binding of dialog_fragment_base_bottom_sheet, as the view binding compiler makes it: the sheet's
 * knob bar and the container of its screen.
 */
public final class DialogFragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View knobBar;

  @NonNull
  public final FrameLayout content;

  private DialogFragmentBaseBottomSheetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.knobBar = rootView.findViewById(R.id.knob_bar);
    this.content = rootView.findViewById(R.id.content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_base_bottom_sheet, parent, attachToParent);
    // Example: a parent with two children has three after attaching, and getChildAt(2) is the new
    // sheet root; attaching needs a non-null parent.
    return new DialogFragmentBaseBottomSheetBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
  }
}
