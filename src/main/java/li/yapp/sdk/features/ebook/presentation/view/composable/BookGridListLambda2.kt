/*
 * Singleton two-argument lambda that either skips through composer.w() or makes a single y0.f_2.a
 * call built from nested calls taking 64 and e2.u_2.e.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import l1.j_2

internal object BookGridListLambda2 : (j_2, Int) -> Unit {
    override operator fun invoke(composer: j_2, changed: Int) {
        // Skipping happens only when the changed bits under mask 0xb equal 2 and composer.r()
        // returns true.
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.w()
        } else {
            y0.f_2.a(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.h_2.n(y1.f_2.a_2.b, 64),
                    e2.u_2.e
                ),
                composer,
                6
            )
        }
    }
}
