package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource

/**
 * The runtime permissions that the app has asked for, as the data store remembers them.
 */
class PermissionRepository(private val permissionDataStore: PermissionDataStoreDataSource) {
    /** Remembers that the introduction asked for [permissions]. */
    suspend fun addDisplayedAtIntroPermissions(permissions: List<String>) =
        permissionDataStore.addDisplayedAtIntroPermissions(permissions)
}
