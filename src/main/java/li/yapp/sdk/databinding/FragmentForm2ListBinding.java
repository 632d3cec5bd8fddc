/*
 * Holds direct references to the views of the form list screen, looked up once by id in the
 * constructor. inflate builds the layout unattached, adds it to the parent only when asked, then
 * hands it to bind, which wraps any existing view of that layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/** Binding of fragment_form2_list: the close button, the answers, the back and send buttons. */
public final class FragmentForm2ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout answers;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final Button btnSend;

  private FragmentForm2ListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.btnClose = rootView.findViewById(R.id.form2_button_close);
    this.answers = rootView.findViewById(R.id.form2_answers);
    this.btnPrev = rootView.findViewById(R.id.form2_button_prev);
    this.btnSend = rootView.findViewById(R.id.form2_button_send);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForm2ListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's own root rather than
    // parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_form2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForm2ListBinding bind(@NonNull View view) {
    // Throws ClassCastException when the view's root is not a LinearLayout.
    return new FragmentForm2ListBinding((LinearLayout) view);
  }
}
