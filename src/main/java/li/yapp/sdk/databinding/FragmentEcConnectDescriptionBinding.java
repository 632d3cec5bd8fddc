/*
 * Holds the description screen's views: a LinearLayout root with a scroll view, title and body
 * texts, and a close button, each found once by id. inflate always inflates detached, using the
 * parent for layout params. It then adds the root to the parent itself when asked.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/**
 * View binding of fragment_ec_connect_description, as the view binding compiler makes it.
 */
public final class FragmentEcConnectDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView descriptionBody;

  @NonNull
  public final Button closeButton;

  private FragmentEcConnectDescriptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.scrollView = rootView.findViewById(R.id.scroll_view);
    this.descriptionTitle = rootView.findViewById(R.id.description_title);
    this.descriptionBody = rootView.findViewById(R.id.description_body);
    this.closeButton = rootView.findViewById(R.id.close_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcConnectDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast needs the layout's root to be a LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_ec_connect_description, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return new FragmentEcConnectDescriptionBinding(root);
  }
}
