/*
 * Returns the fragment it was built with each time it is invoked, with no lookup or copy.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.fragment.app.Fragment

// Synthetic class for by viewModels()
internal class YLMypageTwoViewFragmentSpecialViewModels1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
