/*
 * Builds a PermissionManager for a fragment, which serves as registry and lifecycle, and looks up
 * the host activity again on each call.
 */
package li.yapp.sdk.di

import androidx.fragment.app.Fragment
import li.yapp.sdk.core.presentation.PermissionManager

class FragmentModule {

    fun permissionManager(fragment: Fragment): PermissionManager {
        return PermissionManager(
            registry = fragment,
            lifecycle = fragment.lifecycle,
            activityProvider = FragmentActivityProvider(fragment),
        )
    }
}
