/*
 * Applies a form appearance each time it changes. It stores the appearance in the binding and
 * tints both Lottie progress animations with its progress bar color. When the appearance carries a
 * background image URL, it loads that image through YLGlideSupport into a BackgroundImageTarget
 * for the fragment.
 */
package app.form2.callbacks;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.core.presentation.view.util.binding.LottieAnimationViewBindingAdapterKt;
import li.yapp.sdk.databinding.FragmentForm2Binding;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.BackgroundImageTarget;
import li.yapp.sdk.support.YLGlideSupport;

public final class Form2AppearanceObserver implements Observer {

    public final FragmentForm2Binding binding;

    public final Form2Fragment fragment;

    public Form2AppearanceObserver(FragmentForm2Binding fragmentForm2Binding, Form2Fragment form2Fragment) {
        this.binding = fragmentForm2Binding;
        this.fragment = form2Fragment;
    }

    @Override
    public final void onChanged(Object value) {
        FormLayoutInfo.Appearance appearance = (FormLayoutInfo.Appearance) value;
        Form2Fragment.Companion companion = Form2Fragment.Companion;
        Form2Fragment form2Fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form2Fragment, "this$0");
        FragmentForm2Binding fragmentForm2Binding = this.binding;
        // The binding receives the value first, so views bound to it update even when the image
        // load below is skipped.
        fragmentForm2Binding.setAppearance(appearance);
        LottieAnimationView progressBarBlur = fragmentForm2Binding.progressBarBlur;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBarBlur, "progressBarBlur");
        // The blurred and the plain progress animation get the same color.
        LottieAnimationViewBindingAdapterKt.setTintColor(progressBarBlur, appearance.getProgressBarColor());
        LottieAnimationView progressBar = fragmentForm2Binding.progressBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        LottieAnimationViewBindingAdapterKt.setTintColor(progressBar, appearance.getProgressBarColor());
        // A null URL starts no load and leaves any earlier background untouched.
        if (appearance.getBackgroundImageUrl() != null) {
            Uri backgroundImageUrl = appearance.getBackgroundImageUrl();
            YLGlideSupport.Companion glideCompanion = YLGlideSupport.Companion;
            // requireContext throws IllegalStateException if the fragment is not attached at this
            // point.
            Context context = form2Fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            YLGlideSupport glideSupport = glideCompanion.with(context);
            String uri = backgroundImageUrl.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
            // The Uri is passed in its string form, and the target is given the fragment rather
            // than the binding.
            glideSupport.load(uri, new BackgroundImageTarget(form2Fragment));
        }
    }
}
