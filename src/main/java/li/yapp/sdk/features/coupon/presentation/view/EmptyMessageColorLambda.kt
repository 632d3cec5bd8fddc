/*
 * Suspends while collecting the view model's empty-message color flow, applying each value through
 * EmptyMessageColorCollector.
 */
package li.yapp.sdk.features.coupon.presentation.view

internal class EmptyMessageColorLambda(
    private val fragment: YLCouponFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.emptyMessageColor.collect(EmptyMessageColorCollector(fragment))
    }
}
