/*
 * Sets the activity_auth layout on top of the injection setup in Hilt_YLAuthActivity.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R

/**
 * The sign-in screen that an app which requires sign-in shows before its main screen: it holds
 * the sign-in form ([YLAuthFragment]).
 */
@AndroidEntryPoint
class YLAuthActivity : Hilt_YLAuthActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // This runs only on a first start, because after recreation the fragment manager restores
        // the fragment; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.auth_container, YLAuthFragment()).commitNow()
        }
    }

    companion object
}
