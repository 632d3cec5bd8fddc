/*
 * Draws the reader screen and, once the view model reports ready, binds the back camera's image
 * analysis to the current lifecycle. The code analyzer passes detections to a one-shot handler.
 * The first code stops analysis, is saved through the view model, becomes the activity result, and
 * then onClose runs. Disposing the effect unbinds the camera. The top bar, the centred guide text
 * and, while the module installs, a spinner are drawn whether or not the camera is bound.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

/**
 * The barcode reader: the camera, once the reader is ready, looks for codes of [barcodeFormats];
 * the first code read is kept in the history and answered to the screen that opened the reader.
 * The bar on top closes the reader and, with [showsHistory], opens the history.
 */
@Composable
fun BarcodeReaderScreen(
    barcodeFormats: Int,
    showsHistory: Boolean,
    onHistory: () -> Unit,
    onClose: () -> Unit,
    viewModel: YLBarcodeReaderViewModel,
) {
    val isReady by viewModel.isReady.collectAsState()
    val isDownloading by viewModel.isDownloading.collectAsState()
    // The screen must be hosted in an activity: findActivity unwraps ContextWrapper base contexts
    // until it finds one, and a chain without one ends in a failed cast.
    val activity = LocalContext.current.findActivity()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Tied to this composition, so a save still running when the screen leaves composition is
    // cancelled.
    val scope = rememberCoroutineScope()
    // A missing extra gives an empty completion, which is then used both for saving and for the
    // result.
    val completion = activity.intent.getStringExtra(YLBarcodeReaderActivity.EX_BARCODE_COMPLETION).orEmpty()

    // Until isReady turns true, no camera is bound and only the bar and guide are shown.
    if (isReady) {
        // Keyed on the lifecycle owner: a new owner disposes the old binding, unbinding it, and
        // binds again.
        DisposableEffect(lifecycleOwner) {
            // get() waits for the provider future to complete before binding.
            val provider = ProcessCameraProvider.getInstance(activity).get()
            val analysis = ImageAnalysis.Builder().build()
            // Local to one run of the effect, so every rebinding starts accepting codes again.
            var read = false
            val onCode: (String) -> Unit = { code ->
                if (!read) {
                    read = true
                    // Stops new frames from reaching the analyzer once a code has been taken.
                    analysis.clearAnalyzer()
                    scope.launch {
                        // viewModel.read suspends until the history save finishes, so the result
                        // is set only after the code is stored.
                        activity.setResult(Activity.RESULT_OK, viewModel.read(code, completion))
                        // Runs after setResult, so the result is already in place when the reader
                        // closes.
                        onClose()
                    }
                }
            }
            // The selector takes index 0 of the detected barcodes and gives its rawValue, or an
            // empty string when the list is empty or the value is null.
            @Suppress("UNCHECKED_CAST")
            val onDetected = StringResultDispatcher({ index, barcodes -> barcodes.getOrNull(index)?.rawValue.orEmpty() }, 0, onCode)
                as (List<Barcode>) -> Unit
            // The analyzer's calls run on the main executor.
            analysis.setAnalyzer(ContextCompat.getMainExecutor(activity), CodeAnalyzer(barcodeFormats, onDetected))
            // Only the analysis use case is bound, so frames are read but no camera image is drawn
            // behind the bar and guide.
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, analysis)
            // Releases the camera when the owner changes or the screen leaves composition.
            onDispose { provider.unbindAll() }
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Row(Modifier.fillMaxWidth().background(Color.White)) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
            // The history button appears only with showsHistory; close is always offered.
            if (showsHistory) {
                TextButton(onClick = onHistory) { Text(stringResource(R.string.barcode_reader_history)) }
            }
        }
        Text(stringResource(R.string.barcode_reader_guide), Modifier.align(Alignment.Center), color = Color.White)
        // The spinner shows at the bottom only between settingDownloadStart and
        // settingDownloadEnd.
        if (isDownloading) CircularProgressIndicator(Modifier.align(Alignment.BottomCenter))
    }
}

/** The activity that [this] context belongs to. */
private tailrec fun Context.findActivity(): Activity = this as? Activity ?: (this as ContextWrapper).baseContext.findActivity()
