/*
 * Holds the tab web view screen's root, detail container, progress bar and Compose toolbar. Unlike
 * the other bindings here, bind looks the views up and passes them into the constructor, which
 * only stores them.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/**
 * View binding of fragment_tab_web_view, as the view binding compiler makes it.
 */
public final class FragmentTabWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout customDetailFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ComposeView toolbar;

  /**
   * Takes the child views already found, so the constructor does no lookups of its own.
   */
  private FragmentTabWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout customDetailFragment, @NonNull ProgressBar progressBar,
      @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.customDetailFragment = customDetailFragment;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back, then added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWebViewBinding bind(@NonNull View rootView) {
    // Casts the root to LinearLayout, throwing if it is anything else, and finds the three
    // children by id.
    return new FragmentTabWebViewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.custom_detail_fragment),
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.toolbar));
  }
}
