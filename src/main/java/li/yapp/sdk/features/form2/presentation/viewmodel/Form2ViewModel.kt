/*
 * Holds the whole form flow, shared by all its screens. load fetches and maps the layout and seeds
 * answers. Then it publishes layoutInfo, appearance, Loaded and the first input screen, in that
 * order. Answers live in one insertion-ordered map keyed by input id. Views write to it,
 * moveToNextScreen checks the current page against it, and send posts a copy of it. Navigation is
 * a single screen LiveData whose Input entries record the screen they came from.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import android.view.View
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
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
    private val inputSelectComponentValidator: InputSelectComponentValidator,
    private val inputDateComponentValidator: InputDateComponentValidator,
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
            // Assigning the current id again neither reloads the form nor resets the screen to the
            // first page.
            if (field == value) return
            field = value
            // load works asynchronously, so layoutInfo and screen change only after the request
            // returns.
            load()
        }

    /**
     * Null until the first successful load. Until then, moveToNextScreen and send return at once
     * and back always exits.
     */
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
    /**
     * moveToNextScreen replaces the whole map and keeps only failing inputs. onComponentLostFocus
     * merges one field, keeping an empty list under its id.
     */
    val errorMessages: LiveData<Map<String, kotlin.collections.List<String>>> = _errorMessages

    /** The answers so far, by input id. */
    val answers = linkedMapOf<String, String>()

    /** The toolbar shown above the keyboard for the focused input (null: none). */
    private val _keyboardAccessoryView = MutableLiveData<View?>()
    val keyboardAccessoryView: LiveData<View?> = _keyboardAccessoryView

    private fun load() {
        _state.value = State.Loading
        viewModelScope.launch {
            // runCatching turns both request and mapping failures into State.Error. The
            // exception's message is used, or an empty message when it has none.
            runCatching { layoutInfoMapper.map(service.requestForm2(formId)) }
                .onSuccess {
                    // Text inputs are seeded only when the server sent a non-empty value; this
                    // includes name fields and an address's zip code and lines. It happens before
                    // layoutInfo is published, so rows that bind later show the values.
                    it.pages.flatMap { page -> page.components }.flatMap { c -> textInputsOf(c) }
                        .filter { input -> input.value.isNotEmpty() }.forEach { input -> answers[input.id] = input.value }
                    _layoutInfo.value = it
                    _appearance.value = it.appearance
                    _state.value = State.Loaded
                    // Every successful load restarts at page 0 with no previous screen.
                    _screen.value = Screen.Input(0, it.appearance, null)
                }
                .onFailure { _state.value = State.Error(it.message.orEmpty()) }
        }
    }

    /** Keeps the answer [text] of the input [id]. */
    fun setAnswer(id: String, text: String) {
        // Overwrites any earlier answer. An empty string is stored rather than removed, and the
        // validators and answerText treat it as no answer.
        answers[id] = text
    }

    /** The answers of [component], joined for the answers' list. */
    fun answerText(component: InputComponentInfo): String =
        component.ids.mapNotNull { answers[it]?.ifEmpty { null } }.joinToString(" ")

    /** Keeps the typed parts of the date [field] as its answer. */
    fun onComponentValueChanged(field: InputDateComponentInfo.Field, value: Any) {
        answers[field.id] = field.answer
    }

    /** Checks the date [field] that lost focus and shows or clears its messages. */
    fun onComponentLostFocus(field: InputDateComponentInfo.Field) {
        // Merges only this field's result into the current map and leaves the other inputs'
        // messages alone. A valid field gets an empty list, which clears its messages.
        _errorMessages.value = _errorMessages.value.orEmpty() + (field.id to inputDateComponentValidator.validate(field))
    }

    /** The error messages of the date [field]. */
    fun errorMessageForComponent(field: InputDateComponentInfo.Field): LiveData<kotlin.collections.List<String>> =
        errorMessages.map { it[field.id].orEmpty() }

    fun showKeyboardAccessoryView(view: View) {
        _keyboardAccessoryView.value = view
    }

    fun hideKeyboardAccessoryView(view: View) {
        // Clears only when the given view is still the one shown. A field losing focus after
        // another gained it therefore does not hide the newer toolbar.
        if (_keyboardAccessoryView.value == view) _keyboardAccessoryView.value = null
    }

    /**
     * A name gives its fields, and an address gives its zip code followed by its lines. errorsOf
     * reuses this to check an address's text parts.
     */
    private fun textInputsOf(component: ComponentInfo): kotlin.collections.List<InputTextComponentInfo> = when (component) {
        is InputTextComponentInfo -> listOf(component)
        is InputNameComponentInfo -> component.fields
        is InputAddressComponentInfo -> listOf(component.zipCode) + component.lines
        else -> emptyList()
    }

    /** The error messages of each answer of [component], by input id. */
    private fun errorsOf(component: ComponentInfo): kotlin.collections.List<Pair<String, kotlin.collections.List<String>>> = when (component) {
        is InputSelectComponentInfo -> listOf(component.id to inputSelectComponentValidator.validate(component, answers[component.id].orEmpty()))
        is InputAddressComponentInfo -> errorsOf(component.prefecture) + textInputsOf(component).flatMap { errorsOf(it) }
        is InputDateComponentInfo -> component.fields.map { it.id to inputDateComponentValidator.validate(it) }
        is InputTextComponentInfo -> listOf(component.id to inputTextComponentValidator.validate(component, answers[component.id].orEmpty()))
        else -> textInputsOf(component).flatMap { errorsOf(it) }
    }

    /**
     * Checks the shown page's answers: with an error the page stays and shows its messages;
     * otherwise the next page, or after the last the confirmation, is shown.
     */
    fun moveToNextScreen() {
        // Does nothing without a loaded layout, or when the current screen is not an input page.
        val info = _layoutInfo.value ?: return
        val current = _screen.value as? Screen.Input ?: return
        val page = info.pages.getOrNull(current.index) ?: return
        // errorsOf gives one pair per answer id, and an address's prefecture is checked as a
        // select. filterValues drops the valid inputs. For example, a page with an empty required
        // text and a valid date gives a map with one entry.
        val errors = page.components.flatMap { errorsOf(it) }.toMap().filterValues { it.isNotEmpty() }
        // Published even when empty, which clears messages left from an earlier attempt on this
        // page.
        _errorMessages.value = errors
        if (errors.isNotEmpty()) return
        // With 3 pages, index 1 moves to index 2 and index 2 moves to Confirm. Each new Input
        // keeps the current screen as from.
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
        // Messages are cleared on every back move, and the page being left is not checked.
        _errorMessages.value = emptyMap()
        _screen.value = when {
            info == null -> Screen.Exit("")
            // Index 0 does not match here and falls through to Exit, so back on the first page
            // leaves the form.
            current is Screen.Input && current.index > 0 -> Screen.Input(current.index - 1, info.appearance, current)
            // From the list or the confirmation, back returns to the last page, for example index
            // 2 of 3.
            current is Screen.Confirm || current is Screen.List ->
                Screen.Input(info.pages.lastIndex, info.appearance, current)
            // After completion, back exits toward the layout's nextScreenUrl. Any other screen,
            // such as Exit, exits with an empty one.
            current is Screen.Complete -> Screen.Exit(info.nextScreenUrl)
            else -> Screen.Exit("")
        }
    }

    /** Leaves the form (its close button). */
    fun close() {
        _screen.value = Screen.Exit("")
    }

    /** Sends the answers; once the backend took them, the completion page is shown. */
    fun send() {
        // Sending needs a loaded layout, which also supplies the completion page used afterwards.
        val info = _layoutInfo.value ?: return
        _state.value = State.Loading
        viewModelScope.launch {
            // toMap sends a copy, so answers edited while the request runs are not included.
            runCatching { service.sendForm2(formId, answers.toMap()) }
                .onSuccess { response ->
                    if (response.isSuccessful) {
                        _state.value = State.Loaded
                        // Uses the layout captured before the request started.
                        _screen.value = Screen.Complete(info.completePage, info.appearance)
                    } else {
                        // A non-success HTTP response keeps the current screen and reports the
                        // response's status message.
                        _state.value = State.Error(response.message())
                    }
                }
                .onFailure { _state.value = State.Error(it.message.orEmpty()) }
        }
    }
}
