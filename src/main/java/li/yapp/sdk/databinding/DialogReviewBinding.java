/*
 * Binds a five-star review dialog with send, cancel and close buttons, a form, a thanks view and a
 * progress indicator. Three plain fields drive the views: starCount fills the stars, isSent swaps
 * the form for the thanks view, and isLoading shows the progress. The send button's enabled state
 * depends on both starCount and isLoading, so both setters work it out again from the current
 * pair.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.util.Arrays;
import java.util.List;
import li.yapp.sdk.R;

/**
 * Binding of dialog_review with its layout variables, as the data binding compiler makes it: the
 * stars chosen (starCount), whether the review was sent (isSent) and whether it is being sent
 * (isLoading).
 */
public final class DialogReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final List<TextView> stars;

  @NonNull
  public final Button send;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button close;

  private final View form;

  private final View thanks;

  private final View progress;

  private int starCount;

  private boolean isSent;

  private boolean isLoading;

  private DialogReviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Stars are listed in order, so index 0 is the first star and index 4 the fifth.
    this.stars = Arrays.asList(rootView.findViewById(R.id.review_star_1), rootView.findViewById(R.id.review_star_2),
        rootView.findViewById(R.id.review_star_3), rootView.findViewById(R.id.review_star_4),
        rootView.findViewById(R.id.review_star_5));
    this.send = rootView.findViewById(R.id.review_send);
    this.cancel = rootView.findViewById(R.id.review_cancel);
    this.close = rootView.findViewById(R.id.review_close);
    this.form = rootView.findViewById(R.id.review_form);
    this.thanks = rootView.findViewById(R.id.review_thanks);
    this.progress = rootView.findViewById(R.id.review_progress);
    for (int i = 0; i < stars.size(); i++) {
      // Each star's content description uses review_rate with its 1-based rank, e.g. index 2 gets
      // 3.
      stars.get(i).setContentDescription(rootView.getContext().getString(R.string.review_rate, i + 1));
    }
    // Starts with no star filled and send disabled; isLoading is still false here.
    setStarCount(0);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogReviewBinding(root);
  }

  public int getStarCount() {
    return starCount;
  }

  /** Fills the first starCount stars; sending needs one at least. */
  public void setStarCount(int starCount) {
    this.starCount = starCount;
    for (int i = 0; i < stars.size(); i++) {
      // Example: starCount 3 gives filled, filled, filled, empty, empty; values above 5 fill all,
      // and 0 or below fill none.
      stars.get(i).setText(i < starCount ? "\u2605" : "\u2606");
    }
    // Enabled only with at least one star and no send in progress; starCount 2 while loading stays
    // disabled.
    send.setEnabled(starCount > 0 && !isLoading);
  }

  public boolean getIsSent() {
    return isSent;
  }

  /** A sent review shows the thanks in place of the form. */
  public void setIsSent(boolean isSent) {
    this.isSent = isSent;
    // Only the form and thanks views swap; the buttons and progress keep their state.
    form.setVisibility(isSent ? View.GONE : View.VISIBLE);
    thanks.setVisibility(isSent ? View.VISIBLE : View.GONE);
  }

  public boolean getIsLoading() {
    return isLoading;
  }

  public void setIsLoading(boolean isLoading) {
    this.isLoading = isLoading;
    progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    // Clearing isLoading enables send again only if a star was already chosen.
    send.setEnabled(starCount > 0 && !isLoading);
  }
}
