package li.yapp.sdk.features.ebook.presentation.view.composable

import l1.j_2

/**
 * Used as composable content that draws nothing; the parameters are composer and change flags.
 */
internal object BookGridListLambda1 : (j_2, Int) -> Unit {
    override operator fun invoke(composer: j_2, changed: Int) {
        // Empty content: only skips the group when recomposition allows it
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.w()
        }
    }
}
