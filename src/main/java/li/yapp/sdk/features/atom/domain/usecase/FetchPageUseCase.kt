package li.yapp.sdk.features.atom.domain.usecase

import li.yapp.sdk.features.atom.data.AtomPageRepository

/**
 * Fetches an atom page.
 */
class FetchPageUseCase(
    private val repository: AtomPageRepository,
)
