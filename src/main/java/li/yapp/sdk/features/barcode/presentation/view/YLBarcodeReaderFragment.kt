/*
 * Hosts a Compose barcode scanning screen and gates it behind two checks that run in order in a
 * view-scoped coroutine. The first check verifies Google Play services and installs the ML Kit
 * barcode scanning module if needed. The second requests camera permission. The view model is
 * called only when both checks pass. The same view model is handed to the composable screen and is
 * told when the module download starts and ends. The screen's history action swaps this fragment
 * for a history fragment that receives the completion string, and its close action finishes the
 * host activity.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState.STATE_CANCELED
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState.STATE_FAILED
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState.STATE_UNKNOWN
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.dialog.PermissionDialogManager
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreen
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

@AndroidEntryPoint
class YLBarcodeReaderFragment : Hilt_YLBarcodeReaderFragment() {

    companion object {
        private const val TAG = "YLBarcodeReaderFragment"

        /**
         * フラグメントを初期化して返します
         *
         * @param barcodeFormats 読み取る対象のフォーマットです
         */
        fun newInstance(
            barcodeFormats: Int,
            showHistory : Boolean,
            completion:String
        ): YLBarcodeReaderFragment {
            // Values go into the arguments Bundle so they survive fragment recreation; the keys
            // must match the ones read by the lazy properties below.
            return YLBarcodeReaderFragment().apply {
                arguments = Bundle().apply {
                    putInt("EX_BARCODE_FORMATS", barcodeFormats)
                    putBoolean("EX_HISTORY", showHistory)
                    putString("EX_BARCODE_COMPLETION", completion)
                }
            }
        }
    }

    @Inject
    lateinit var permissionManager: PermissionManager
    private val viewModel: YLBarcodeReaderViewModel by viewModels()

    private val permissions = listOf(PermissionManager.Permission.CAMERA)

    /**
     * Read lazily on first use, from onCreateView. QR code is the fallback only when arguments is
     * null; if arguments exist without this key, getInt yields 0.
     */
    private val barcodeFormats: Int by lazy { arguments?.getInt("EX_BARCODE_FORMATS") ?: Barcode.FORMAT_QR_CODE }
    private val showsHistory : Boolean by lazy { arguments?.getBoolean("EX_HISTORY", false) ?: false }
    private val completion : String by lazy {arguments?.getString("EX_BARCODE_COMPLETION", "") ?: "" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so the module wait and the permission request are
        // cancelled if the view is destroyed. A false from the module check ends the coroutine
        // before any permission request, and barcodeReaderReady runs only after both succeed.
        viewLifecycleOwner.lifecycleScope.launch {
            if( !checkGooglePlayServiceModule() ){
                return@launch
            }

            if (checkPermission()) {
                viewModel.barcodeReaderReady()
            }
        }
    }

    /** GooglePayServiceModuleのインストールを確認 */
    private suspend fun checkGooglePlayServiceModule(): Boolean {
        // クイックチェック: デバイスにGoogle Play開発サービスが入っているか
        val ctx = context ?: return false
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(ctx)
        if (resultCode != ConnectionResult.SUCCESS) {
            // getErrorDialog can return null, hence the safe call; either way the scanner is not
            // made ready.
            googleApiAvailability.getErrorDialog(requireActivity(), resultCode, 9001)?.show()
            return false
        }

        // Brackets the install wait; settingDownloadEnd below runs whether the install succeeded
        // or failed.
        viewModel.settingDownloadStart()

        // アップデート確認&インストール
        val isInstalledSuccess = installModuleIfNeeded(
            requireActivity(),
            BarcodeScanning.getClient()
        )

        viewModel.settingDownloadEnd()
        // 失敗時の表示
        if (!isInstalledSuccess) {
            // On failure, a message dialog is shown whose OK button only dismisses it, so the
            // screen stays without a ready reader.
            with (
                YLMessageDialog.newInstance(
                    null,
                    getString(R.string.barcode_reader_launch_error),
                    getString(android.R.string.ok)
                ) ) {
                    positiveClickListener = View.OnClickListener {
                        dismiss()
                    }

                    show(childFragmentManager, TAG)

            }
            return false
        }

        return true
    }

    private suspend fun checkPermission(): Boolean {
        val permissionResult =
            permissionManager.requestPermissionsIfNeed(
                permissions,
            )
        // When any permission is denied, the dialog's callback finishes the activity. If the
        // fragment has no activity, no dialog is shown, but false is still returned.
        if (!permissionResult.allGranted) {
            val dialogActivity = this.activity
            if (dialogActivity != null) {
                PermissionDialogManager.showMessageDialog(
                    dialogActivity,
                    childFragmentManager,
                    null,
                    getString(R.string.not_found_storage_permission_codereader),
                    { dialogActivity.finish() }
                )
            }
        }
        return permissionResult.allGranted
    }

    /** GooglePayServiceModuleをインストールし完了を待ちます */
    private suspend fun installModuleIfNeeded(activity: Activity, optionalModuleApi: OptionalModuleApi): Boolean {
        var moduleInstallStatusListener: InstallStatusListener? = null
        var moduleInstallClient: ModuleInstallClient? = null
        // Suspends until a listener or task callback resumes with the install outcome.
        val isInstalledSuccess = suspendCancellableCoroutine { continuation ->
            val statusListener = InstallStatusListener { update ->
                val installState = update.installState
                // Only the terminal states resume, with true just for STATE_COMPLETED; progress
                // states such as downloading fall through and keep the coroutine waiting.
                when (installState) {
                    STATE_UNKNOWN,
                    STATE_CANCELED,
                    STATE_COMPLETED,
                    STATE_FAILED -> {
                        // For example, STATE_CANCELED resumes with false, so
                        // checkGooglePlayServiceModule shows the launch error dialog.
                        continuation.resume(installState == STATE_COMPLETED)
                    }
                }
            }
            moduleInstallStatusListener = statusListener

            val installRequest = ModuleInstallRequest.newBuilder()
                .addApi(optionalModuleApi)
                .setListener(statusListener)
                .build()

            moduleInstallClient = ModuleInstall.getClient(activity).apply {
                installModules(installRequest)
                    .addOnSuccessListener { response ->
                        // 既にインストール済みの場合は状態の更新が通知されない
                        if (response.areModulesAlreadyInstalled()) {
                            // This path covers modules that are already present, because in that
                            // case the status listener would never fire.
                            continuation.resume(true)
                        }
                    }
                    .addOnFailureListener {
                        // A failed install request task ends the wait with false.
                        continuation.resume(false)
                    }
            }
            // If the caller's coroutine is cancelled mid-install, the status listener is detached
            // so it no longer holds the continuation.
            continuation.invokeOnCancellation {
                moduleInstallClient?.unregisterListener(statusListener)
            }
        }
        // Runs after a normal resume to detach the listener; both variables are set inside the
        // suspend block before any callback can run.
        moduleInstallStatusListener?.let { listener -> moduleInstallClient?.unregisterListener(listener) }

        return isInstalledSuccess
    }

    // ------------------------------ ナビゲーション -------------------------------
    private fun navigateToBarcodeReaderHistory() {
        // Replaces the fragment in R.id.content and adds the transaction to the back stack, so
        // Back returns to the reader, which runs its checks again when its view is recreated.
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.content, YLBarcodeReaderHistoryFragment.newInstance(completion))
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .addToBackStack(null)
            .commit()
    }

    // ------------------------------ 表示を構成 -------------------------------
    /**
     * フラグメントの表示を構成します
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView whose content passes the format mask and history flag, a
        // navigation lambda and a finish-activity lambda, plus the shared view model, to
        // BarcodeReaderScreen.
        return ComposeView(requireContext()).apply {
            setContent {
                BarcodeReaderScreen(
                    barcodeFormats,
                    showsHistory,
                    { navigateToBarcodeReaderHistory() },
                    { requireActivity().finish() },
                    viewModel
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Screen tracking is sent on every resume, including returns from the history screen or
        // from permission dialogs.
        AnalyticsManager.sendScreenTrackingForCodeReader(activity as Activity)
    }
}
