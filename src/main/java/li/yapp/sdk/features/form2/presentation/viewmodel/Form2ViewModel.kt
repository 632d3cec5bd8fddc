package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import li.yapp.sdk.model.api.YLService

/**
 * The form's state across its screens: it loads the form [formId], keeps the answers, checks each
 * page before moving on, and sends the answers after confirmation.
 */
class Form2ViewModel(
    private val service: YLService,
    private val layoutInfoMapper: FromLayoutInfoMapper,
    private val inputTextComponentValidator: InputTextComponentValidator,
) : ViewModel() {

    /** The screens of the form, in the order a member meets them. */
    sealed class Screen {
        /** The input page [index]; [from] is the screen it was reached from (null: the first). */
        data class Input(val index: Int, val appearance: FormLayoutInfo.Appearance, val from: Screen?) : Screen()

        /** The answers listed. */
        data class List(val appearance: FormLayoutInfo.Appearance) : Screen()

        /** The answers listed for confirmation before sending. */
        data class Confirm(val appearance: FormLayoutInfo.Appearance) : Screen()

        /** The page shown after the answers were sent. */
        data class Complete(val page: FormLayoutInfo.Page, val appearance: FormLayoutInfo.Appearance) : Screen()

        /** The form is left; [nextScreenUrl], when not empty, is opened next. */
        data class Exit(val nextScreenUrl: String) : Screen()
    }

    /** Whether the form is loading or sending, loaded, or failed with a message. */
    sealed class State {
        object Loading : State()
        object Loaded : State()
        data class Error(val message: String) : State()
    }

    /** The form's id; setting a new one loads that form. */
    var formId: String = ""
        set(value) {
            if (field == value) return
            field = value
            load()
        }

    private val _layoutInfo = MutableLiveData<FormLayoutInfo>()
    val layoutInfo: LiveData<FormLayoutInfo> = _layoutInfo

    private val _appearance = MutableLiveData<FormLayoutInfo.Appearance>()
    val appearance: LiveData<FormLayoutInfo.Appearance> = _appearance

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    private val _screen = MutableLiveData<Screen>()
    val screen: LiveData<Screen> = _screen

    /** The error messages of the inputs of the page last checked, by input id. */
    private val _errorMessages = MutableLiveData<Map<String, kotlin.collections.List<String>>>(emptyMap())
    val errorMessages: LiveData<Map<String, kotlin.collections.List<String>>> = _errorMessages

    /** The answers so far, by input id. */
    val answers = linkedMapOf<String, String>()

    private fun load() {
        _state.value = State.Loading
        viewModelScope.launch {
            runCatching { layoutInfoMapper.map(service.requestForm2(formId)) }
                .onSuccess {
                    _layoutInfo.value = it
                    _appearance.value = it.appearance
                    _state.value = State.Loaded
                    _screen.value = Screen.Input(0, it.appearance, null)
                }
                .onFailure { _state.value = State.Error(it.message.orEmpty()) }
        }
    }

    /** Keeps the answer [text] of the input [id]. */
    fun setAnswer(id: String, text: String) {
        answers[id] = text
    }

    /**
     * Checks the shown page's answers: with an error the page stays and shows its messages;
     * otherwise the next page, or after the last the confirmation, is shown.
     */
    fun moveToNextScreen() {
        val info = _layoutInfo.value ?: return
        val current = _screen.value as? Screen.Input ?: return
        val page = info.pages.getOrNull(current.index) ?: return
        val errors = page.components
            .associate { it.id to inputTextComponentValidator.validate(it, answers[it.id].orEmpty()) }
            .filterValues { it.isNotEmpty() }
        _errorMessages.value = errors
        if (errors.isNotEmpty()) return
        _screen.value = if (current.index + 1 < info.pages.size) {
            Screen.Input(current.index + 1, info.appearance, current)
        } else {
            Screen.Confirm(info.appearance)
        }
    }

    /**
     * Goes back a screen: the previous page, from the confirmation the last page, and from the
     * first page or the completion out of the form. [fromUser] tells a tapped back button.
     */
    fun moveToPrevScreen(fromUser: Boolean) {
        val info = _layoutInfo.value
        val current = _screen.value
        _errorMessages.value = emptyMap()
        _screen.value = when {
            info == null -> Screen.Exit("")
            current is Screen.Input && current.index > 0 -> Screen.Input(current.index - 1, info.appearance, current)
            current is Screen.Confirm || current is Screen.List ->
                Screen.Input(info.pages.lastIndex, info.appearance, current)
            current is Screen.Complete -> Screen.Exit(info.nextScreenUrl)
            else -> Screen.Exit("")
        }
    }

    /** Sends the answers; once the backend took them, the completion page is shown. */
    fun send() {
        val info = _layoutInfo.value ?: return
        _state.value = State.Loading
        viewModelScope.launch {
            runCatching { service.sendForm2(formId, answers.toMap()) }
                .onSuccess { response ->
                    if (response.isSuccessful) {
                        _state.value = State.Loaded
                        _screen.value = Screen.Complete(info.completePage, info.appearance)
                    } else {
                        _state.value = State.Error(response.message())
                    }
                }
                .onFailure { _state.value = State.Error(it.message.orEmpty()) }
        }
    }
}
