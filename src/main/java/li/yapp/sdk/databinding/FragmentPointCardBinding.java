/*
 * Gives typed access to the point card screen's views, all found by id once in the constructor
 * under a MotionLayout root. inflate is the only way to build it, and it lets the inflater do the
 * attaching itself.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/**
 * Binding of fragment_point_card, as the view binding compiler makes it: the card, its sign-in
 * state, the error message and the close button, in their motion layout.
 */
public final class FragmentPointCardBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final View cardSpace;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout signin;

  @NonNull
  public final TextView signinMessage;

  @NonNull
  public final Button signinButton;

  private FragmentPointCardBinding(@NonNull MotionLayout rootView) {
    this.rootView = rootView;
    this.card = rootView.findViewById(R.id.card);
    this.cardSpace = rootView.findViewById(R.id.card_space);
    this.close = rootView.findViewById(R.id.close);
    this.signin = rootView.findViewById(R.id.signin);
    this.signinMessage = rootView.findViewById(R.id.signin_message);
    this.signinButton = rootView.findViewById(R.id.signin_button);
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflater adds the view to parent and returns parent itself,
    // not the new root.
    View root = inflater.inflate(R.layout.fragment_point_card, parent, attachToParent);
    // So in the attached case the root is read back as parent's last child, the one just appended:
    // a parent that held 2 children gives the child at index 2. Either way the view must be a
    // MotionLayout or the cast throws.
    return new FragmentPointCardBinding((MotionLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
  }
}
