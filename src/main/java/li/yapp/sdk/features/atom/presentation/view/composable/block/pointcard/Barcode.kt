/*
 * Draws a point card barcode. The code is encoded with ZXing's BarcodeEncoder, in the format of
 * its code type, into a bitmap whose pixel size comes from the chosen size in dp. The bitmap is
 * shown on a white column, with the code as text below it unless the text is hidden. A code the
 * format rejects is reported to New Relic and replaced by a blank bitmap. The preview shows a
 * Medium EAN13 code.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
fun Barcode(
    modifier: Modifier,
    code: String,
    codeType: CodeType,
    size: PointCardItemAppearance.Size,
    hideText: Boolean
) {
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(top = 12.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val density = LocalDensity.current

        // Sizes are set in dp and turned into whole pixels for the encoder. For example, Medium at
        // density 2.0 gives 488 by 144 pixels. The two-item list is destructured into width and
        // height.
        val (originalWidth, originalHeight) = when (size) {
            PointCardItemAppearance.Size.Small -> listOf(224.dp, 40.dp)
            PointCardItemAppearance.Size.Medium -> listOf(244.dp, 72.dp)
            PointCardItemAppearance.Size.Large -> listOf(304.dp, 92.dp)
        }.map {
            with(density) { it.toPx().toInt() }
        }

        // Encoding throws WriterException or IllegalArgumentException when the code does not fit
        // the format, such as a wrong length for EAN13. The error is recorded with the code and type, and a blank bitmap of
        // the same size is drawn instead, so the layout does not change.
        val bitmap = try {
            BarcodeEncoder().encodeBitmap(
                code,
                codeType.format,
                originalWidth,
                originalHeight
            )
        } catch (e: Exception) {
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-133",
                    "data" to mapOf(
                        "code" to code,
                        "type" to codeType
                    )
                )
            )

            // デフォルトビットマップ
            Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888)
        }

        // The bitmap's pixel size is shown as dp at the current density, so it appears at about
        // the dp size chosen above. The image has no content description.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null
        )

        // Hiding the text removes the spacer too, so the column ends at the bitmap and its bottom
        // padding.
        if (!hideText) {
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            Text(
                text = code,
                color = Color.Black,
                fontSize = 13.sp,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    Barcode(
        modifier = Modifier,
        code = "0123456789012",
        codeType = CodeType.EAN13,
        size = PointCardItemAppearance.Size.Medium,
        hideText = false
    )
}
