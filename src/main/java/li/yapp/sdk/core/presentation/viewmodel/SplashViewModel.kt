/*
 * Decides which screen follows the splash by activating the app, then reading the sign-in and
 * introduction state. activation answers a Result, so the splash can tell a lasting refusal,
 * wrapped in ActivationErrorException, from other errors it may retry. isPreviewYappli mirrors the
 * application's preview flag and gates the preview sign-in path.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.BigBangUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase

/**
 * Activates the app at start and says which screen comes next.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val application: BaseApplication,
    private val activationManager: ActivationManager,
    private val authenticationManager: AuthenticationManager,
    private val welcomeUseCase: WelcomeUseCase,
    private val bigBangUseCase: BigBangUseCase,
) : ViewModel() {

    /**
     * The destinations activation can answer; Introduction carries whether links loaded at startup
     * are skipped, which activation always sets to true.
     */
    sealed class Screen {
        data object Main : Screen()
        data class Introduction(val doSkipLoadedLinksOnStartup: Boolean) : Screen()
        data object Auth : Screen()
        data object PreviewYappliAuth : Screen()
    }

    /** Activation failed for a reason that retrying does not mend. */
    class ActivationErrorException(cause: Throwable) : Exception(cause)

    val isPreviewYappli: Boolean
        get() = application.isPreview

    /**
     * Activates the app. The preview build first needs an editor's sign-in; otherwise the sign-in
     * follows when the app requires it and nobody is signed in, else the introduction while it has
     * pages not seen yet, else the main screen. Once activated, an app that needs it asks the backend
     * for the device's ids in the background ([BigBangUseCase]). A refusal fails with [ActivationErrorException]; a
     * connection error fails with the error itself, so the splash can offer a retry.
     */
    suspend fun activation(intent: Intent): Result<Screen> {
        // In the preview build with no stored activation code, nothing is activated and no
        // background work starts.
        if (isPreviewYappli && activationManager.getActivationCode().isEmpty()) {
            return Result.success(Screen.PreviewYappliAuth)
        }
        return runCatching {
            val settings = try {
                activationManager.activate()
            } catch (e: ActivationManager.ActivationRefusedException) {
                // Only a refusal is wrapped; any other exception from activate escapes this try,
                // and runCatching turns it into a plain failure.
                throw ActivationErrorException(e)
            }
            if (bigBangUseCase.needBigBang(application, application.getString(R.string.app_sku))) {
                // Launched in the application's scope rather than the view model's, so it outlives
                // the splash and activation never waits for it.
                application.applicationCoroutineScope.launch { bigBangUseCase.explosion() }
            }
            when {
                // Order matters: a required sign-in wins over unseen introduction pages.
                // Exceptions from these checks also become failures of the Result.
                settings.authRequired && !authenticationManager.isLoggedIn() -> Screen.Auth
                welcomeUseCase.hasPagesToShow() -> Screen.Introduction(doSkipLoadedLinksOnStartup = true)
                else -> Screen.Main
            }
        }
    }
}
