package li.yapp.sdk.features

import android.Manifest
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.domain.entity.AuthSession
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The starts that pass the introduction or the sign-in, and logout, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class IntroductionAndSignInTest {

    private var backend: StandInBackend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    /** Serves the content of stubs/backend/[content] over stubs/backend/data, below [extra]. */
    private fun startBackend(content: String, vararg extra: File) {
        // The first argument is a File, so this call resolves to the package-level startBackend
        // and not to this member. The extra folders come before the content folder.
        backend = startBackend(*extra, File("../stubs/backend/$content"))
    }

    @Test
    fun introductionShowsItsPagesOnceThenTheMainScreen() {
        startBackend("intro")
        startSplash()
        val welcome = next(YLWelcomeActivity::class.java)
        val title = welcome.findViewById<TextView>(R.id.welcome_title)
        val button = welcome.findViewById<Button>(R.id.welcome_next)
        assertEquals("Welcome", title.text.toString())
        button.performClick()
        assertEquals("Shops near you", title.text.toString())
        // The second introduction page asks for fine location.
        assertTrue(shadowOf(welcome).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        button.performClick()
        // On the last page the button reads the start label, and its click leaves the
        // introduction.
        assertEquals(welcome.getString(R.string.welcome_start), button.text.toString())
        button.performClick()
        next(YLMainActivity::class.java)
        assertTrue(welcome.isFinishing)
        // Only the permission asked during the introduction is recorded.
        val recorded = runBlocking { application.component.permissionDataStoreDataSourceProvider.get().displayedAtIntroPermissions() }
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), recorded)

        // Every page has been seen: the next start goes straight to the main screen.
        startSplash()
        next(YLMainActivity::class.java)
    }

    @Test
    fun signInRefusesAWrongPasswordAndKeepsTheRightOnesSession() {
        startBackend("signin")
        startSplash()
        val auth = next(YLAuthActivity::class.java)
        val error = auth.findViewById<TextView>(R.id.auth_error)
        auth.findViewById<EditText>(R.id.auth_id_input).setText("member01")
        auth.findViewById<EditText>(R.id.auth_password_input).setText("wrong")
        auth.findViewById<Button>(R.id.auth_login).performClick()
        // The refusal arrives from the backend asynchronously, so the test waits for the error
        // view.
        pumpUntil(600) { error.isShown }
        assertEquals("The ID or password is wrong.", error.text.toString())

        auth.findViewById<EditText>(R.id.auth_password_input).setText("secret")
        auth.findViewById<Button>(R.id.auth_login).performClick()
        // A successful sign-in goes back through the splash with the session saved.
        next(YLSplashActivity::class.java)
        assertTrue(AuthenticationManager(application).isLoggedIn())
        next(YLMainActivity::class.java)
        pumpUntil(600) { backend!!.requests().any { it.path == "/member/email" } }
        // After sign-in, the member's email is posted to the backend.
        assertEquals(mapOf("email" to "member01@example.com"), backend!!.requests().last { it.path == "/member/email" }.form)
    }

    @Test
    fun logoutRestartsTheAppOrTellsThatItFailed() {
        // The temporary file is deleted and remade as a directory, which gives a unique empty
        // folder placed in front of the sign-in content.
        val failing = File.createTempFile("backend", "").apply { delete(); mkdirs() }
        startBackend("signin", failing)
        val manager = AuthenticationManager(application)
        // Saving a session directly makes the main screen start signed in.
        manager.saveSession(AuthSession("token", "member01", "member01@example.com"))
        val main = startMain()

        // With this status file in the front folder, the logout POST fails, so an error dialog
        // shows and the session stays.
        File(failing, "POST_logout.status").writeText("500")
        YLRouter.redirectToFakeEntry(main, "http://localhost:8080/logout", YLRouter.TYPE_LOGOUT)
        pumpUntil(600) { main.supportFragmentManager.fragments.any { it is YLMessageDialog } }
        assertTrue(main.supportFragmentManager.fragments.any { it is YLMessageDialog })
        assertTrue(manager.isLoggedIn())

        // With the status file removed, logout succeeds: the session is cleared and the app
        // restarts from the splash.
        File(failing, "POST_logout.status").delete()
        YLRouter.redirectToFakeEntry(main, "http://localhost:8080/logout", YLRouter.TYPE_LOGOUT)
        next(YLSplashActivity::class.java)
        assertFalse(manager.isLoggedIn())
        assertTrue(main.isFinishing)
    }
}
