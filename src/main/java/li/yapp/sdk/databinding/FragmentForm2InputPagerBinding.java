/*
 * Holds the form's input pager screen: a FrameLayout root with the page number text and indicator,
 * the close, back and next buttons, the ViewPager2 of input pages and the keyboard accessory bar.
 * inflate always inflates detached and adds the root to the parent when asked. It then hands the
 * root to bind, which finds every child once by id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView;

/**
 * Binding of fragment_form2_input_pager: the page number and indicator, the close button, the
 * pager of the input pages, the back and next buttons and the keyboard accessory's bar.
 */
public final class FragmentForm2InputPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final Form2IndicatorView pageIndicator;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout keyboardAccessory;

  private FragmentForm2InputPagerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.pageNumber = rootView.findViewById(R.id.form2_page_number);
    this.pageIndicator = rootView.findViewById(R.id.form2_page_indicator);
    this.btnClose = rootView.findViewById(R.id.form2_button_close);
    this.viewPager = rootView.findViewById(R.id.form2_view_pager);
    this.btnPrev = rootView.findViewById(R.id.form2_button_prev);
    this.btnNext = rootView.findViewById(R.id.form2_button_next);
    this.keyboardAccessory = rootView.findViewById(R.id.form2_keyboard_accessory);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForm2InputPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false stops the inflater attaching, so the returned
    // view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_form2_input_pager, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForm2InputPagerBinding bind(@NonNull View view) {
    // The view must be this layout's FrameLayout root, already inflated.
    return new FragmentForm2InputPagerBinding((FrameLayout) view);
  }
}
