/*
 * Base fragment for ARCore screens. It checks the permissions list, camera by default, in
 * onCreate, then creates and configures an ARCore Session in onResume once permissions and ARCore
 * installation allow it. Subclasses plug in through getSessionFeatures and getSessionConfiguration
 * during creation, then through reloadData and resumeSession, which run after the setup step on
 * each resume. arSession, installRequested and shouldConfigureSession carry state across lifecycle
 * calls. Failures go to showError, whose dialog finishes the host activity.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog

@AndroidEntryPoint
open class YLARCoreBaseFragment: Hilt_YLARCoreBaseFragment() {

    companion object {
        const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"
        const val DIALOG_TAG_MESSAGE = "MessageDialog"
    }

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Null until setup in onResume succeeds; it is set back to null after a camera failure, so the
     * next resume builds a new session.
     */
    var arSession: Session? = null
    /**
     * Set only when session setup ends without an exception; this class never clears it, so
     * reloadData then runs on every later resume.
     */
    var shouldConfigureSession = false
    /**
     * Lets requestInstall prompt the user only on the first attempt.
     */
    private var installRequested = false


    /**
     * Open so subclasses can change the list; onCreate and onResume both check it, and
     * permissionErrorMessageId is shown when the request is refused.
     */
    open var permissions = listOf(PermissionManager.Permission.CAMERA)

    open var permissionErrorMessageId = R.string.arcore_message_not_found_camera_permission

    /**
     * Passes features to the Session constructor only when getSessionFeatures returns a non-null
     * set.
     */
    fun createSession(): Session {
        val sessionFeatures = getSessionFeatures()

        return when (sessionFeatures) {
            null -> Session(context)
            else -> Session(context, sessionFeatures)
        }
    }

    /**
     * セッションに追加する {@link Session.Feature}の取得
     */
    open fun getSessionFeatures(): Set<Session.Feature>? {
        return null
    }

    /**
     * 権限の確認とリクエスト
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NewRelic.startInteraction("Display ${this.javaClass.simpleName}")

        // Reset so each new fragment instance may prompt for installation once again.
        installRequested = false

        // Permissions that still need a request and permissions denied before both lead to a
        // request for the whole list; any refusal shows the error dialog, which closes the
        // activity.
        if (activity != null) {
            val permissionResult = permissionManager.checkPermissionStates(permissions)
            if (permissionResult.requireRequestPermissions.isNotEmpty()) {
                permissionManager.requestPermissions(
                    permissions = permissions,
                    callback = { permissionListResult ->
                        if (permissionListResult.allGranted.not()) {
                            showError(Exception(), permissionErrorMessageId)
                        }
                    }
                )
            }
            else if (permissionResult.preDeniedPermissions.isNotEmpty()) {
                permissionManager.requestPermissions(
                    permissions = permissions,
                    callback = { permissionListResult ->
                        if (permissionListResult.allGranted.not()) {
                            showError(Exception(), permissionErrorMessageId)
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Setup runs only while no session exists; the labelled run lets early returns skip
        // creation yet still reach reloadData and resumeSession below.
        if (arSession == null) {
            // 権限未許可・インストール要求中はセッション作成を飛ばし、以降の処理は続ける
            run sessionSetup@{
                var exception: Exception? = null
                var messageId: Int? = null
                try {
                    val permissionResult = permissionManager.checkPermissionStates(permissions)
                    // Permission not granted yet, for example while the request from onCreate is
                    // pending; creation is skipped and tried again on the resume that follows the
                    // permission dialog.
                    if (permissionResult.allGranted.not()) { // permission granted runtimeにされていない
                        return@sessionSetup
                    }

                    // The first call passes true, so ARCore may start its install flow and return
                    // INSTALL_REQUESTED; later resumes pass false, and a declined or failed
                    // install then arrives as an exception rather than a new prompt.
                    when (ArCoreApk.getInstance().requestInstall(activity, !installRequested)) {
                        ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                            installRequested = true
                            return@sessionSetup
                        }
                        else -> {
                        }
                    }

                    // Create the session.
                    arSession = createSession()
                    arSession?.configure(getSessionConfiguration(arSession!!))

                } catch (e: UnavailableArcoreNotInstalledException) {
                    exception = e
                    messageId = R.string.arcore_message_install_arcore
                } catch (e: UnavailableUserDeclinedInstallationException) {
                    exception = e
                    messageId = R.string.arcore_message_install_arcore
                    NewRelic.recordHandledException(
                        e, mapOf(
                            "errorNo" to "202311-122"
                        )
                    )
                } catch (e: UnavailableApkTooOldException) {
                    exception = e
                    messageId = R.string.arcore_message_update_arcore
                    NewRelic.recordHandledException(
                        e, mapOf(
                            "errorNo" to "202311-123"
                        )
                    )
                } catch (e: UnavailableSdkTooOldException) {
                    exception = e
                    messageId = R.string.arcore_message_update_app
                    NewRelic.recordHandledException(
                        e, mapOf(
                            "errorNo" to "202311-124"
                        )
                    )
                } catch (e: Exception) {
                    exception = e
                    messageId = R.string.arcore_message_not_support_ar
                    NewRelic.recordHandledException(
                        e, mapOf(
                            "errorNo" to "202311-125"
                        )
                    )
                }
                // Every catch sets both values, so non-null values here mean setup failed.
                if (exception != null && messageId != null) {
                    showError(exception, messageId)
                } else {
                    shouldConfigureSession = true
                }
            }
        }
        if (shouldConfigureSession) {
            reloadData()
        }

        try {
            // Called even when no session was created, so overrides must cope with a null
            // arSession.
            resumeSession()
        } catch (e: CameraNotAvailableException) {
            showError(e, R.string.arcore_message_can_not_use_camera)
            arSession = null
        }

    }

    /**
     * Sessionに設定するConfigの取得
     */
    open fun getSessionConfiguration(session: Session): Config? {
        return null
    }

    /**
     * Session#setConfigure
     */
    open fun configureSession() {

    }


    @Throws(CameraNotAvailableException::class)
    open fun resumeSession() {
        //override me
    }

    open fun reloadData() {
        //override me
    }


    /**
     * The dialog is attached to childFragmentManager under DIALOG_TAG_MESSAGE; its OK button
     * finishes the host activity, not just the dialog.
     */
    fun showError(exception: Throwable, @StringRes stringId: Int) {
        val listener = DialogInterface.OnClickListener { _, _ -> activity?.finish() }
        val dialog = YLMessageDialog.newInstance(
            null,
            getString(stringId),
            getString(android.R.string.ok),
            null)
        dialog.setPositiveClickListener(listener)
        dialog.show(childFragmentManager, DIALOG_TAG_MESSAGE)
    }
}
