/*
 * Decodes one code per camera frame with ZXing and reports it as an ML Kit Barcode. The frame
 * becomes an ARGB pixel array, then an RGBLuminanceSource binarized by HybridBinarizer, and
 * MultiFormatReader decodes it with hints built once from barcodeFormats. A hit is wrapped in
 * ResultSource so that onDetected receives ML Kit's type, and a frame with no code reports
 * nothing. FORMATS links the two libraries' formats in both directions.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.graphics.Point
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

/**
 * Looks for codes of [barcodeFormats] (ML Kit's format bits; 0 is every format) in each camera
 * frame, with ZXing, and tells [onDetected] the codes of a frame that has any.
 */
class CodeAnalyzer(
    barcodeFormats: Int,
    private val onDetected: (List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {

    /**
     * For example, FORMAT_QR_CODE or FORMAT_EAN_13 keeps just EAN_13 and QR_CODE, in FORMATS
     * order, while 0 keeps all thirteen. TRY_HARDER trades speed for a more thorough search.
     */
    private val hints = mapOf(
        DecodeHintType.TRY_HARDER to true,
        DecodeHintType.POSSIBLE_FORMATS to FORMATS.filter { barcodeFormats == 0 || (barcodeFormats and it.key) != 0 }.values.toList(),
    )

    override fun analyze(image: ImageProxy) {
        val bitmap = image.toBitmap()
        // Closing the frame right after conversion lets CameraX move on to the next frame while
        // this one decodes; only the bitmap is used from here on.
        image.close()
        // The array holds one ARGB int per pixel; for example, 640 by 480 gives 307,200 entries.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val result = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints)
        } catch (e: NotFoundException) {
            // No code was found in this frame, so the method returns without calling onDetected.
            return
        }
        // MultiFormatReader yields a single Result, so the list always has one element.
        onDetected(listOf(Barcode(ResultSource(result))))
    }

    /** A code that ZXing read, as ML Kit's barcode tells it. */
    private class ResultSource(private val result: Result) : BarcodeSource {
        /**
         * Looks up FORMATS in reverse, from ZXing's format back to ML Kit's format bit.
         */
        override fun getFormat(): Int = FORMATS.entries.first { it.value == result.barcodeFormat }.key
        /**
         * Only http or https text counts as a URL; everything else is plain text.
         */
        override fun getValueType(): Int = if (android.webkit.URLUtil.isNetworkUrl(result.text)) Barcode.TYPE_URL else Barcode.TYPE_TEXT
        /**
         * The Result's points and parsed contents are not carried over, so ML Kit's box, corners
         * and typed fields are all null.
         */
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = result.text
        override fun getRawValue(): String = result.text
        override fun getRawBytes(): ByteArray? = result.rawBytes
        override fun getCornerPoints(): Array<Point>? = null
    }

    private companion object {
        /** ML Kit's format bits and ZXing's formats. */
        val FORMATS = mapOf(
            Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
            Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
            Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
            Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
            Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
            Barcode.FORMAT_ITF to BarcodeFormat.ITF,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
            Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
            Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E,
            Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
        )
    }
}
