/*
 * Function that returns the fragment's current host activity, which is null while the fragment is
 * detached.
 */
package li.yapp.sdk.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityProvider(private val fragment: Fragment) : () -> FragmentActivity? {
    override fun invoke() = this.fragment.activity
}
