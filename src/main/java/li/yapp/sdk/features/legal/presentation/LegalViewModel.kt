/*
 * Holds the legal screen's load status as a StateFlow and fills it from YLLegalRepository.
 * reloadData sets Loading, then maps the feed into LegalData or the failure into Error, while
 * observers only ever see the read-only status.
 */
package li.yapp.sdk.features.legal.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.legal.data.YLLegalRepository
import li.yapp.sdk.features.legal.data.api.YLLegalJSON

/**
 * The legal screen's state: the feed that its tab link gives, as it loads.
 */
@HiltViewModel
class LegalViewModel @Inject constructor(
    private val repository: YLLegalRepository,
) : ViewModel() {

    /** What the legal screen shows. [logoUrl] is empty when the feed has no logo. */
    data class LegalData(
        val feedId: String,
        val feedItems: List<YLLegalJSON.Entry>,
        val logoUrl: String,
        val rights: String,
    )

    /**
     * Initial until the first reloadData; after that, each call moves through Loading to either
     * Success or Error.
     */
    sealed class Status {
        data object Initial : Status()
        data object Loading : Status()
        data class Success(val data: LegalData) : Status()
        data class Error(val throwable: Throwable) : Status()
    }

    /**
     * Starts at Initial, so a collector has a value before any load.
     */
    private val _status = MutableStateFlow<Status>(Status.Initial)
    val status: StateFlow<Status> = _status.asStateFlow()

    /** Loads the legal feed at [url]; the status goes to Loading, then to Success or Error. */
    fun reloadData(url: String) {
        viewModelScope.launch {
            _status.value = Status.Loading
            // A request that throws becomes Error carrying that throwable, instead of escaping the
            // coroutine.
            _status.value = runCatching { repository.requestLegal(url).feed }.fold(
                onSuccess = { feed ->
                    Status.Success(
                        LegalData(
                            feedId = feed.id,
                            feedItems = feed.entry,
                            logoUrl = feed.logo.orEmpty(),
                            rights = feed.rights.orEmpty(),
                        )
                    )
                },
                onFailure = { Status.Error(it) },
            )
        }
    }
}
