/*
 * Decides where the app goes at launch and sends the user there. Each time the activity resumes,
 * it asks the view model to activate using the launching intent. On success it opens the main,
 * introduction, auth or preview login screen with a fade. The main and introduction screens are
 * started directly and the splash finishes at once. Auth and preview login are launched for a
 * result, and the splash finishes when they return, whatever that result is. An
 * ActivationErrorException finishes the splash; any other failure shows a connection-error toast
 * and leaves the splash open, so a later resume tries activation again.
 */
package li.yapp.sdk

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.support.YLMarketingCloud

@AndroidEntryPoint
class YLSplashActivity : Hilt_YLSplashActivity() {
    companion object {
        const val EXTRA_NOTIFICATION_IDENTIFIER = "notificationIdentifier"
    }

    private val viewModel by viewModels<SplashViewModel>()

    /**
     * Shared by the auth and preview login screens; the result is ignored and only the return
     * matters. It must be registered as a field so registration happens before the activity
     * starts.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // In the preview build the progress bar is hidden entirely.
        if (viewModel.isPreviewYappli) {
            findViewById<ProgressBar>(R.id.progress_bar).apply {
                visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first; lifecycleScope cancels the coroutine when the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.activation(intent).onSuccess { screen ->
                when (screen) {
                    SplashViewModel.Screen.Main -> {
                        moveToMainScreen()
                    }
                    is SplashViewModel.Screen.Introduction -> {
                        moveToIntroductionScreen(screen.doSkipLoadedLinksOnStartup)
                    }
                    SplashViewModel.Screen.Auth -> {
                        showAuthScreen()
                    }
                    SplashViewModel.Screen.PreviewYappliAuth -> {
                        showPreviewYappliLoginScreen()
                    }
                }
                // Applied after whichever branch ran, so every success path gets the same fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }.exceptionOrNull()?.run {
                when (this) {
                    is SplashViewModel.ActivationErrorException -> {
                        finish()
                    }
                    else -> {
                        Toast.makeText(
                            this@YLSplashActivity,
                            this@YLSplashActivity.getString(R.string.boot_connection_error_message),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    private fun moveToMainScreen() {
        // Passes whether the splash sits above other activities in its task.
        startActivity(YLMainActivity.createLaunchIntent(this@YLSplashActivity, intent, !isTaskRoot))
        finish()
    }

    private fun moveToIntroductionScreen(doSkipLoadedLinksOnStartup: Boolean) {
        val intent = YLWelcomeActivity.createStartIntent(
            this@YLSplashActivity,
            listOf(),
            doSkipLoadedLinksOnStartup,
            false
        )
        // The local intent shadows the activity's own, so the qualified form is needed to read the
        // launching intent. Its notification identifier, data URI and deep-link extras are copied
        // onto the welcome intent.
        intent.putExtra(EXTRA_NOTIFICATION_IDENTIFIER, this@YLSplashActivity.intent.getStringExtra(EXTRA_NOTIFICATION_IDENTIFIER))
        intent.data = this@YLSplashActivity.intent.data
        // Extras are added only when a deep link is found.
        YLMarketingCloud.getDeepLink(this@YLSplashActivity.intent)?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
        finish()
    }

    private fun showAuthScreen() {
        activityLauncher.launch(Intent(this@YLSplashActivity, YLAuthActivity::class.java))
    }

    private fun showPreviewYappliLoginScreen() {
        // The activation screen is loaded by class name, so it resolves only in builds that
        // contain it. When the class is missing, the splash shows a toast and stays open.
        if (viewModel.isPreviewYappli) {
            try {
                val intent = Intent(
                    this@YLSplashActivity,
                    Class.forName("li.yapp.preview.view.activity.YLActivationActivity")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                activityLauncher.launch(intent)
            } catch (exception: ClassNotFoundException) {
                Toast.makeText(
                    this@YLSplashActivity,
                    this@YLSplashActivity.getString(R.string.splash_message_preview_login_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
