/*
 * Loads a point card through YLService and publishes it as LiveData: state holds the parsed card,
 * group its first group of cells, screen where the member goes next, brightness the window
 * brightness, and mode one-off messages. load sets state and screen from the HTTP answer. The
 * click and transition callbacks change only screen, and finishLogin leads back to load through
 * the kept url.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.point2.data.api.YLPointCardJSON
import li.yapp.sdk.features.point2.domain.entity.PointCardInfo
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.model.api.YLService

/**
 * The point card of a link: its loading [state], its cells ([group]) and the [screen] that it
 * leads to (the sign-in, the code full screen, another screen of the app, or its closing).
 */
class YLPointCardViewModel(
    private val service: YLService,
) : ViewModel() {
    /**
     * Initial lasts only until the first load, and the fragment loads only while it sees Initial;
     * Error carries whatever card the error answer held, or an empty one.
     */
    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class Loaded(val info: PointCardInfo) : State()
        data class Error(val info: PointCardInfo) : State()
    }

    sealed class Screen {
        /** The card itself. */
        data object PointCard : Screen()

        /** The member is signed out: the card shows [authInfo] and its sign-in button. */
        data class NotLoggedIn(val authInfo: AuthInfo, val errorMessage: String = "") : Screen()

        /** A cell's [link] opens full screen. */
        data class FullScreen(val link: PointCardLayout.Link) : Screen()

        /** A cell's [link] opens in a bottom sheet over the card. */
        data class BottomSheet(val link: PointCardLayout.Link) : Screen()

        /** A cell's [link] opens on the app's current tab. */
        data class AppLaunch(val link: PointCardLayout.Link) : Screen()

        /** The card closes: at once, or first with its closing transition. */
        data class Exit(val immediately: Boolean) : Screen()
    }

    /** What the sign-in state of the card says: its [message] and the button's [buttonTitle]. */
    data class AuthInfo(val message: String, val buttonTitle: String)

    private val _state = MutableLiveData<State>(State.Initial)
    val state: LiveData<State> = _state

    private val _screen = MutableLiveData<Screen>(Screen.PointCard)
    val screen: LiveData<Screen> = _screen

    /** The cells that the card shows: its layout's first group, none until it is loaded. */
    val group: LiveData<PointCardLayout.Group?> =
        _state.map { (it as? State.Loaded)?.info?.layout?.groups?.firstOrNull() }

    /**
     * Nothing is replayed, so a message sent while nothing collects is lost; the one-slot buffer
     * lets tryEmit succeed without suspending while a collector is busy.
     */
    private val _mode = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Messages (string resources) for the member, such as a sign-in that did not succeed. */
    val mode: Flow<Int> = _mode

    /**
     * Has no starting value, so brightness observers receive nothing until resetBrightness sets
     * it.
     */
    private val _brightness = MutableLiveData<Float>()

    /** The screen's brightness that the card asks for (a window's `screenBrightness`). */
    val brightness: LiveData<Float> = _brightness

    /**
     * The last URL given to load, loaded again by finishLogin after a sign-in succeeds.
     */
    private var url = ""

    /**
     * Loads the card at [url]; a 401 answer is the sign-in state (with the answer's error message,
     * if it has one), any other failure an error.
     */
    fun load(url: String) {
        this.url = url
        _state.value = State.Loading
        viewModelScope.launch {
            // A request that throws, for example with no network, gives a null response and so an
            // Error with an empty card.
            val response = runCatching { service.requestPointCard2(url) }.getOrNull()
            val json = when {
                response == null -> null
                response.isSuccessful -> response.body()
                else -> response.errorBody()?.string()?.let {
                    runCatching { YLGsonUtil.gson().fromJson(it, YLPointCardJSON::class.java) }.getOrNull()
                }
            }
            val auth = json?.auth
            when {
                // auth != null means json is not null here. Example: a 401 whose body has auth
                // gives Loaded with that card plus NotLoggedIn, while a 401 without auth falls
                // through to Error.
                response?.code() == 401 && auth != null -> {
                    _state.value = State.Loaded(json.toInfo())
                    _screen.value = Screen.NotLoggedIn(AuthInfo(auth.message, auth.button), auth.errorMessage)
                }
                // A successful answer with an empty body does not match here and ends as Error.
                response?.isSuccessful == true && json != null -> {
                    _state.value = State.Loaded(json.toInfo())
                    _screen.value = Screen.PointCard
                }
                else -> _state.value = State.Error((json ?: YLPointCardJSON()).toInfo())
            }
        }
    }

    /** A tapped cell: its link opens full screen, in a bottom sheet or on the app. */
    fun onCellClick(component: PointCardLayout.Component) {
        _screen.value = when {
            // Checked in this order, so a link with both fullScreen and bottomSheet set opens full
            // screen.
            component.link.fullScreen -> Screen.FullScreen(component.link)
            component.link.bottomSheet -> Screen.BottomSheet(component.link)
            else -> Screen.AppLaunch(component.link)
        }
    }

    /** The screen gets the brightness that its settings give again. */
    fun resetBrightness() {
        _brightness.value = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }

    /** The close button: the card closes with its transition. */
    fun onCloseClick() {
        _screen.value = Screen.Exit(immediately = false)
    }

    /** The closing transition ended: the card's screen ends. */
    fun onClosed() {
        _screen.value = Screen.Exit(immediately = true)
    }

    /** The screen that a cell opened has been opened (or has come back): the card shows again. */
    fun onTransitionFinished() {
        // NotLoggedIn is kept so that coming back from the sign-in does not hide the sign-in state
        // before finishLogin decides.
        if (_screen.value !is Screen.NotLoggedIn) _screen.value = Screen.PointCard
    }

    /** The sign-in came back: signed in, the card loads again; else the member is told. */
    fun finishLogin(successfullyLogin: Boolean) {
        // Example: an OK result loads url again, which on success sets Loaded and PointCard; any
        // other result only emits the sign-in failed message.
        if (successfullyLogin) load(url) else _mode.tryEmit(R.string.point_card_signin_failed)
    }
}
