/*
 * The fragment observes this LiveData. The seven margins start without a value, so nothing is
 * delivered until one is set, and inputAlpha starts at 0f. login runs YLAuthRepository.login and
 * writes the outcome into the session store and into the errorMessage and signedIn fields.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.data.YLAuthRepository

/**
 * The sign-in form's state: where its parts stand while they move in, the inputs' opacity, the
 * error shown, and whether the member has signed in.
 */
@HiltViewModel
class YLAuthViewModel @Inject constructor(
    private val repository: YLAuthRepository,
    private val authenticationManager: AuthenticationManager,
) : ViewModel() {
    val logoMarginTop = MutableLiveData<Int>()
    val idLabelMarginTop = MutableLiveData<Int>()
    val idInputMarginTop = MutableLiveData<Int>()
    val idUnderlineMarginTop = MutableLiveData<Int>()
    val passwordLabelMarginTop = MutableLiveData<Int>()
    val passwordInputMarginTop = MutableLiveData<Int>()
    val passwordUnderlineMarginTop = MutableLiveData<Int>()
    val inputAlpha = MutableLiveData(0f)

    /** The latest sign-in error; empty while there is none. */
    val errorMessage = MutableLiveData("")
    val signedIn = MutableLiveData(false)

    /** Signs the member in and keeps the session; a refusal shows the backend's message. */
    fun login(loginId: String, password: String) {
        // Each call launches its own coroutine in viewModelScope on the main thread, where setting
        // LiveData values directly is allowed.
        viewModelScope.launch {
            // A failure whose message is null sets an empty error, which hides the error line.
            repository.login(loginId, password)
                .onSuccess {
                    // The session is saved before signedIn turns true, because that flag makes the
                    // fragment restart the app.
                    authenticationManager.saveSession(it)
                    errorMessage.value = ""
                    signedIn.value = true
                }
                .onFailure { errorMessage.value = it.message.orEmpty() }
        }
    }
}
