/*
 * Holds typed references to the main activity layout's views: the LinearLayout root, the content
 * frame, the navigation bar container and layout, and the tab bar. inflate builds the view tree
 * with no parent and passes it to bind. bind looks each child up by id once and keeps it for the
 * binding's lifetime.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLTabBar;

/**
 * View binding of activity_main, as the view binding compiler makes it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout navigationBarContainer;

  @NonNull
  public final LinearLayout mainNavigationBarLayout;

  @NonNull
  public final YLTabBar tabBar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout navigationBarContainer, @NonNull LinearLayout mainNavigationBarLayout,
      @NonNull YLTabBar tabBar) {
    this.rootView = rootView;
    this.content = content;
    this.navigationBarContainer = navigationBarContainer;
    this.mainNavigationBarLayout = mainNavigationBarLayout;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root gets its layout params only when the caller adds
    // it somewhere.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The given view must be this layout's LinearLayout root; each child is found beneath it by
    // id.
    return new ActivityMainBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.content),
        rootView.findViewById(R.id.navigation_bar_container),
        rootView.findViewById(R.id.main_navigation_bar_layout),
        rootView.findViewById(R.id.tab_bar));
  }
}
