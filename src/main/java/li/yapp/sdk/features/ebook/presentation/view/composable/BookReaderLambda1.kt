/*
 * Singleton five-argument lambda that takes an index, two f_2 values and a composer, and passes
 * the literal "test" to d1_2.b unless it skips.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import j1.d1_2
import l1.j_2
import m3.f_2

internal object BookReaderLambda1 : (Int, f_2, f_2, j_2, Int) -> Unit {
    override operator fun invoke(
        index: Int,
        width: f_2,
        height: f_2,
        composer: j_2,
        changed: Int,
    ) {
        // Skips only when the changed bits under mask 0x1401 equal exactly 1024 and composer.r()
        // returns true.
        if ((changed and 0x1401) == 1024 && composer.r()) {
            composer.w()
        } else {
            d1_2.b(
                "test", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        }
    }
}
