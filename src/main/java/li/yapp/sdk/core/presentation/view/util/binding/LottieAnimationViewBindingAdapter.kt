/*
 * Tints a Lottie animation at run time through a value callback, leaving its file unchanged.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/** Tints every layer of the animation with [color]. */
fun LottieAnimationView.setTintColor(color: Int) {
    // The key path "**" matches every content at any depth, so this color filter replaces each
    // layer's own colors.
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(SimpleColorFilter(color)))
}
