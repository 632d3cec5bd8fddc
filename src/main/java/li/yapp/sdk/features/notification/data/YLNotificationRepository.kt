package li.yapp.sdk.features.notification.data

import android.app.Application

internal class YLNotificationRepository(
    private val remoteDataSource: YLNotificationRemoteDataSource,
    private val localDataSource: YLNotificationLocalDataSource,
    private val application: Application,
)
