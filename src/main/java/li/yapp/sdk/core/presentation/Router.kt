package li.yapp.sdk.core.presentation

import com.google.gson.Gson

/**
 * Opens the screen that a link of the app stands for.
 */
class Router(private val gson: Gson) {

    /** What came of opening a link. */
    sealed class RedirectResult {
        data object Success : RedirectResult()
        data class Error(val errorMessage: String) : RedirectResult()
    }
}
