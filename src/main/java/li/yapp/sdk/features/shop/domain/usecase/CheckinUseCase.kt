package li.yapp.sdk.features.shop.domain.usecase

import li.yapp.sdk.features.shop.data.CheckinRepository

/**
 * Use case of shop check-ins.
 */
class CheckinUseCase(
    private val repository: CheckinRepository
)
