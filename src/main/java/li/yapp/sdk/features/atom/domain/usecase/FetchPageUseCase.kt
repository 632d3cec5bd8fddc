package li.yapp.sdk.features.atom.domain.usecase

import li.yapp.sdk.features.atom.data.AtomPageRepository
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage

/**
 * Fetches an atom page.
 */
class FetchPageUseCase(
    private val repository: AtomPageRepository,
) {
    /** The page whose link is [url]. */
    suspend operator fun invoke(url: String): BasicPage = repository.fetchPage(url)
}
