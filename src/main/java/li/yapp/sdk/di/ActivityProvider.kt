/*
 * Function object that always returns the wrapped activity, never null.
 */
package li.yapp.sdk.di

import androidx.fragment.app.FragmentActivity

internal class ActivityProvider(private val activity: FragmentActivity) : () -> FragmentActivity? {
    override fun invoke() = this.activity
}
