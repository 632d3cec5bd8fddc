/*
 * Builds a PermissionManager from one activity, passing that same activity as the registry, its
 * lifecycle, and a provider that returns it.
 */
package li.yapp.sdk.di

import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.core.presentation.PermissionManager

class ActivityModule {

    fun permissionManager(activity: FragmentActivity): PermissionManager {
        return PermissionManager(
            registry = activity,
            lifecycle = activity.lifecycle,
            activityProvider = ActivityProvider(activity)
        )
    }
}
