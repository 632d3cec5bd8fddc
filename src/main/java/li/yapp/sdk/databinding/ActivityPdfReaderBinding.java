/*
 * Holds the PDF reader layout's FrameLayout root with its Compose view, progress bar and WebView.
 * Both inflate variants end in bind, which finds each child by id. The three-argument variant
 * always inflates detached and adds the root to the parent itself when asked.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import li.yapp.sdk.R;

/**
 * View binding of activity_pdf_reader, as the view binding compiler makes it.
 */
public final class ActivityPdfReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityPdfReaderBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent, left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching, so the
    // returned view is always this layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_pdf_reader, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfReaderBinding bind(@NonNull View rootView) {
    return new ActivityPdfReaderBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.compose_view),
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.web_view));
  }
}
