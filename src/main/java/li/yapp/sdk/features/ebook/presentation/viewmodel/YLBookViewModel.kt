/*
 * Fetches the shelf feed from a given URL and holds the latest outcome, which stays null until the
 * first load ends.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.ebook.data.api.YLBookShelfJSON
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase

/**
 * The book shelf: the books of the shelf feed.
 */
class YLBookViewModel(
    private val useCase: YLBookUseCase,
) : ViewModel() {
    /** Null until the first load ends. */
    private val mutableShelf = MutableStateFlow<Result<YLBookShelfJSON.Feed>?>(null)
    val shelf: StateFlow<Result<YLBookShelfJSON.Feed>?> = mutableShelf

    fun reloadData(url: String) {
        viewModelScope.launch {
            // runCatching turns any thrown failure into a failed Result, so collectors reach
            // onFailure instead of crashing.
            mutableShelf.value = runCatching { useCase.requestBookShelf(url) }
        }
    }
}
