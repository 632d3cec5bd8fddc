/*
 * Keeps the history list of one completion as a StateFlow for the history fragment. load replaces
 * the list with what the use case returns for that completion. delete removes an entry and then
 * loads again, so the flow always holds a fresh query result rather than a locally edited list.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

/**
 * The history of the codes read for one completion; an entry can be deleted.
 */
class YLBarcodeReaderHistoryViewModel(
    private val useCase: YLBarcodeReaderHistoryUseCase,
) : ViewModel() {

    private val _histories = MutableStateFlow<List<YLBarcodeReaderHistory>>(emptyList())
    val histories: StateFlow<List<YLBarcodeReaderHistory>> = _histories

    fun load(completion: String) {
        viewModelScope.launch { _histories.value = useCase.get(completion) }
    }

    fun delete(history: YLBarcodeReaderHistory) {
        viewModelScope.launch {
            useCase.delete(history)
            // Reloads by the deleted entry's own completion, so the view model needs no memory of
            // what load was given. A null completion reloads the empty one.
            _histories.value = useCase.get(history.completion.orEmpty())
        }
    }
}
