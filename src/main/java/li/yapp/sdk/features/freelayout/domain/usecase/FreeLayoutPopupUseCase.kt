package li.yapp.sdk.features.freelayout.domain.usecase

import li.yapp.sdk.features.freelayout.YLBioRepository
import li.yapp.sdk.features.freelayout.data.YLBioData

/** Loads a free layout popup. */
class FreeLayoutPopupUseCase(
    private val repository: YLBioRepository,
) {
    /** The popup [popupId]; null when it could not be loaded. */
    suspend fun execute(popupId: String): YLBioData? = runCatching { repository.getPopup(popupId) }.getOrNull()
}
