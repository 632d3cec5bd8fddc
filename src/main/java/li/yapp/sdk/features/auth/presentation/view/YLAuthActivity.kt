package li.yapp.sdk.features.auth.presentation.view

import androidx.appcompat.app.AppCompatActivity

/**
 * The sign-in screen that an app which requires sign-in shows before its main screen. Its form
 * comes with the sign-in feature.
 */
class YLAuthActivity : AppCompatActivity() {
    companion object
}
