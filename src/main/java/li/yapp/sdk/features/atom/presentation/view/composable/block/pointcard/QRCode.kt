/*
 * Encodes the string with ZXing's BarcodeEncoder into a square bitmap at the screen's pixel size,
 * shows it as an image, and keeps the bitmap across recompositions.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.newrelic.agent.android.NewRelic

/**
 * Draws [code] as a QR code [size] wide and high; a code that can't be encoded leaves a blank
 * square of that size.
 */
@Composable
fun QRCode(modifier: Modifier, code: String, size: Dp) {
    // The side in pixels is truncated: 100 dp at density 2.75 gives 275 px.
    val side = with(LocalDensity.current) { size.toPx().toInt() }
    // The code is encoded again only when the code or the pixel side changes.
    val bitmap = remember(code, side) {
        try {
            BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, side, side)
        } catch (e: WriterException) {
            // The failure is reported to New Relic with the code attached, and drawing goes on.
            NewRelic.recordHandledException(e, mapOf("code" to code))
            // A new ARGB_8888 bitmap is fully transparent, so nothing shows where the code would
            // be.
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        }
    }
    Image(bitmap = bitmap.asImageBitmap(), contentDescription = code, modifier = modifier)
}
