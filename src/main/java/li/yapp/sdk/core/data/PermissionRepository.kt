package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource

class PermissionRepository(
    private val permissionDataStore: PermissionDataStoreDataSource,
)
