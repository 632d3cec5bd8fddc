package li.yapp.sdk.features.ebook.presentation.view.composable

object DocumentInitialScaleFactory : () -> Any {
    /**
     * Returns a value built with a starting scale of 1f.
     */
    override fun invoke(): Any = a1.p_2.A(1f)
}
