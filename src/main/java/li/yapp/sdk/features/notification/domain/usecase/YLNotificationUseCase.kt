package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.data.YLNotificationRepository

internal class YLNotificationUseCase(
    private val repository: YLNotificationRepository,
)
