/*
 * A screen makes one PermissionManager, and that object both checks state and asks through its
 * single launcher. Only one callback waits at a time: requestPermissions stores it, and the
 * launcher's result takes it, clears it and reports whether every name asked for was granted.
 * requestPermissionsIfNeed wraps this in a coroutine that resumes with that answer. It skips the
 * dialog when everything is already granted.
 */
package li.yapp.sdk.core.presentation

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Checks and asks for runtime permissions on behalf of a screen. Its request launcher is
 * registered with [registry] when it is made, so it is made before the screen starts.
 */
class PermissionManager(
    registry: ActivityResultCaller,
    private val lifecycle: Lifecycle,
    private val activityProvider: () -> FragmentActivity?,
) {
    /** A permission that the app asks for, with the platform's names for it. */
    enum class Permission(vararg val names: String) {
        CAMERA(Manifest.permission.CAMERA),
        STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    }

    /**
     * How a check or a request came out; a check also tells the permissions not asked for yet
     * ([requireRequestPermissions]) and those that the member refused before ([preDeniedPermissions]).
     */
    data class PermissionRequestResult(
        val allGranted: Boolean,
        val requireRequestPermissions: List<Permission> = emptyList(),
        val preDeniedPermissions: List<Permission> = emptyList(),
    )

    /**
     * Holds the one callback waiting for an answer; requestPermissions sets it, and the launcher's
     * result clears it before calling it.
     */
    private var pending: ((PermissionRequestResult) -> Unit)? = null

    private val launcher = registry.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val callback = pending ?: return@registerForActivityResult
        pending = null
        // An empty result counts as not granted. The answer carries only allGranted, with both
        // lists left empty.
        callback(PermissionRequestResult(results.isNotEmpty() && results.values.all { it }))
    }

    /** Whether each of [permissions] is granted now; without an activity, none is. */
    fun checkPermissionStates(permissions: List<Permission>): PermissionRequestResult {
        val activity = activityProvider() ?: return PermissionRequestResult(false)
        // A permission is granted only when all its platform names are; for example, one with two
        // names and only one granted counts as denied.
        val denied = permissions.filterNot { permission ->
            permission.names.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        }
        // The rationale flag is true after an earlier refusal, so those permissions go to
        // preDenied. The rest, never asked or refused for good, go to notAsked.
        val (preDenied, notAsked) = denied.partition { permission ->
            permission.names.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        }
        // The arguments are positional: notAsked fills requireRequestPermissions and preDenied
        // fills preDeniedPermissions.
        return PermissionRequestResult(denied.isEmpty(), notAsked, preDenied)
    }

    /** The state of [permissions]; those not granted are asked for first, and the answer is told. */
    suspend fun requestPermissionsIfNeed(permissions: List<Permission>): PermissionRequestResult {
        val state = checkPermissionStates(permissions)
        if (state.allGranted) return state
        // When the lifecycle is already DESTROYED, requestPermissions returns without launching,
        // and this coroutine then resumes only when it is cancelled.
        return suspendCancellableCoroutine { continuation ->
            requestPermissions(permissions) { continuation.resume(it) }
        }
    }

    /** Asks for [permissions] and tells [callback] the answer once the member has given it. */
    fun requestPermissions(permissions: List<Permission>, callback: (PermissionRequestResult) -> Unit) {
        // A destroyed screen can't show the request, so the call returns and the callback is never
        // called.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        pending = callback
        // Every platform name of every given permission is asked for, including ones already
        // granted, in one request. For example, CAMERA and STORAGE launch a single request with
        // two names.
        launcher.launch(permissions.flatMap { it.names.toList() }.toTypedArray())
    }
}
