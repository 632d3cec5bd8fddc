/*
 * Holds the review dialog's star count and one state flow the dialog watches to show progress,
 * close itself or report an error. send moves the state through Sending to Sent or Error, using
 * the star count current when the request starts. cancel and close set their states at once.
 * isLoading derives from the state.
 */
package li.yapp.sdk.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.ReviewUseCase

/**
 * The review dialog's state: the stars chosen, and the sending of them.
 */
@HiltViewModel
class YappliReviewDialogViewModel @Inject constructor(
    private val reviewUseCase: ReviewUseCase,
) : ViewModel() {

    /**
     * Cancel and Close are set only by the dialog's own calls, and nothing here moves the state
     * back to Initial.
     */
    sealed class State {
        data object Initial : State()
        data object Sending : State()
        data object Cancel : State()
        data object Sent : State()
        data object Close : State()
        data class Error(val throwable: Throwable) : State()
    }

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Starts at zero and takes any value it is given; no range is enforced here.
     */
    private val _starCount = MutableStateFlow(0)
    val starCount: StateFlow<Int> = _starCount.asStateFlow()

    /**
     * Builds a new mapped flow on every call; it is true only while a send is in flight.
     */
    fun isLoading(): Flow<Boolean> = state.map { it == State.Sending }

    fun setStarCount(count: Int) {
        _starCount.value = count
    }

    /** Sends the stars chosen; the state goes to Sending, then to Sent or Error. */
    fun send() {
        viewModelScope.launch {
            _state.value = State.Sending
            // A false answer from the use case counts as a failure too, wrapped in an IOException
            // so both kinds reach the dialog as Error.
            _state.value = runCatching { reviewUseCase.sendReview(starCount.value) }.fold(
                onSuccess = { if (it) State.Sent else State.Error(IOException("the review was not taken")) },
                onFailure = { State.Error(it) },
            )
        }
    }

    fun cancel() {
        _state.value = State.Cancel
    }

    fun close() {
        _state.value = State.Close
    }
}
