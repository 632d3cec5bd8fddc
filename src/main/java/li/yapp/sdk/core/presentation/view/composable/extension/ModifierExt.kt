/*
 * Modifier helpers. One appends a branch chosen by a boolean onto the receiver's chain. The other
 * builds a chain from a height and a color with alpha applied.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable

import e2.u_2

import app.codec.tg_2

import li.yapp.sdk.R

import x2.b_2

import y1.f_2

/**
 * condition が true の場合には ifTrue 内で指定している修飾を適用し、 condition が false の場合には ifFalse 内で指定している修飾を適用する
 */
internal fun f_2.conditional(
    condition: Boolean,
    ifTrue: f_2.() -> f_2,
    ifFalse: f_2.() -> f_2 = { this },
): f_2 {
    // The chosen lambda runs on f_2.a_2.b rather than on the receiver, and its result is appended
    // with then, so the receiver's own chain stays in front. The default ifFalse returns its
    // receiver unchanged.
    return if (condition) {
        then(ifTrue(f_2.a_2.b))
    } else {
        then(ifFalse(f_2.a_2.b))
    }
}

/**
 * 座布団
 * @param alpha 背景色に適用するアルファ値
 */
@Composable
fun f_2.zabuton(
    alpha: Float,
    height: Float = 44f,
    backgroundColor: Long = b_2.a(R.color.zabuton_base_background_color)
): f_2 {
    // color comes from backgroundColor and alpha through u_2.b. backgroundColor defaults to the
    // zabuton_base_background_color resource.
    val color = u_2.b(backgroundColor, alpha)
    return c_2.c(tg_2.p(h_2.n(this, height), f1.f_2.a), color)
}
