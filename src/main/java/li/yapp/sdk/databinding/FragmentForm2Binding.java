/*
 * Binds the form screen's FrameLayout root with its background image, the container for the form's
 * fragments, and the blurred and plain progress animations. lifecycleOwner and viewModel are only
 * stored for callers to read back, and no view observes them here. appearance is the one variable
 * with an effect: a non-null value paints the root's background.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import eightbitlab.com.blurview.BlurView;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

/**
 * Binding of fragment_form2 with its layout variables, as the data binding compiler makes it: the
 * form's view model and its appearance (the background colour).
 */
public final class FragmentForm2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BlurView progressBlur;

  @NonNull
  public final LottieAnimationView progressBarBlur;

  @NonNull
  public final LottieAnimationView progressBar;

  private LifecycleOwner lifecycleOwner;

  private Form2ViewModel viewModel;

  private FormLayoutInfo.Appearance appearance;

  private FragmentForm2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The layout ids carry a form2_ prefix that the field names drop.
    this.backgroundImage = rootView.findViewById(R.id.form2_background_image);
    this.fragmentContainer = rootView.findViewById(R.id.form2_fragment_container);
    this.progressBlur = rootView.findViewById(R.id.form2_progress_blur);
    this.progressBarBlur = rootView.findViewById(R.id.form2_progress_bar_blur);
    this.progressBar = rootView.findViewById(R.id.form2_progress_bar);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForm2Binding bind(@NonNull View view) {
    // The view must be this layout's FrameLayout root; the children are found beneath it.
    return new FragmentForm2Binding((FrameLayout) view);
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  public Form2ViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(Form2ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public FormLayoutInfo.Appearance getAppearance() {
    return appearance;
  }

  /** Sets the appearance; the root takes its background colour. */
  public void setAppearance(FormLayoutInfo.Appearance appearance) {
    this.appearance = appearance;
    // Setting null keeps whatever colour was applied last, e.g. an earlier 0xFFFFFFFF white stays.
    if (appearance != null) {
      rootView.setBackgroundColor(appearance.getBackgroundColor());
    }
  }
}
