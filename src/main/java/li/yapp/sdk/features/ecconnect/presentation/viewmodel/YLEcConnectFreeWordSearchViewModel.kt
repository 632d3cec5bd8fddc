/*
 * Backs the free-word search screen. setup seeds the word and the current SearchParam and loads
 * the stored history. A search saves the trimmed word, then emits a Search action carrying the
 * param with only freeWord replaced. A background click emits Close.
 */
package li.yapp.sdk.features.ecconnect.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository
import li.yapp.sdk.features.ecconnect.domain.entity.SearchParam

/**
 * The free-word search screen: the word being typed, the history of searched words (newest
 * first), and what the screen does next, close or search.
 */
@HiltViewModel
class YLEcConnectFreeWordSearchViewModel @Inject constructor(
    private val repository: YLEcConnectFreeWordSearchRepository,
) : ViewModel() {

    /**
     * Search carries the whole set of conditions to return, not just the word.
     */
    sealed class Action {
        object Close : Action()
        data class Search(val searchParam: SearchParam) : Action()
    }

    /**
     * An empty SearchParam until setup replaces it.
     */
    private var currentParam = SearchParam()

    val freeWord = MutableLiveData("")

    private val _histories = MutableLiveData<List<String>>(listOf())
    val histories: LiveData<List<String>> get() = _histories

    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> get() = _action

    /** Starts from the list's current conditions, and shows the history. */
    fun setup(param: SearchParam) {
        currentParam = param
        freeWord.value = param.freeWord.orEmpty()
        viewModelScope.launch { _histories.value = repository.getHistories() }
    }

    /** Searches [word] with the other conditions kept; a word that is not blank enters the history. */
    fun onSearch(word: String = freeWord.value.orEmpty()) {
        // Worked example: "  shoes " is searched and saved as "shoes". A blank word saves nothing
        // and searches with freeWord null, which clears the word.
        val trimmed = word.trim()
        viewModelScope.launch {
            // The save finishes before the action is set, so the history holds the word by the
            // time the search is emitted.
            if (trimmed.isNotEmpty()) repository.save(trimmed)
            _action.value = Action.Search(currentParam.copy(freeWord = trimmed.ifEmpty { null }))
        }
    }

    fun onHistoryItemClick(position: Int) {
        // A position outside the history does nothing.
        histories.value?.getOrNull(position)?.let { onSearch(it) }
    }

    /** Empties the history. */
    fun onClickClearHistory() {
        viewModelScope.launch {
            repository.deleteAll()
            // The history shown is reloaded from the repository after the delete.
            _histories.value = repository.getHistories()
        }
    }

    fun onHistoryListScrollStateChanged(newState: Int) = Unit

    fun onBackgroundClick() {
        _action.value = Action.Close
    }
}
