/*
 * Loads the scroll menu data for an id by handing the call straight to the repository and
 * returning its Result unchanged.
 */
package li.yapp.sdk.features.scrollmenu.domain.usecase

import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

class GetScrollMenuDataUseCase(
    private val scrollMenuDataRepository: ScrollMenuDataRepository
) {
    /**
     * Because this is an operator invoke, callers write useCase(id), and it suspends until the
     * repository answers.
     */
    suspend operator fun invoke(id: String): Result<ScrollMenuData> {
        return scrollMenuDataRepository.getScrollMenuData(id)
    }
}
