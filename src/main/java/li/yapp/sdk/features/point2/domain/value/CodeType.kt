/*
 * Pairs each way of drawing a code with its ZXing BarcodeFormat.
 */
package li.yapp.sdk.features.point2.domain.value

import com.google.zxing.BarcodeFormat

/** How a member's code is drawn: as a barcode (CODE-128 or EAN-13) or as a QR code. */
enum class CodeType(val format: BarcodeFormat) {
    BARCODE(BarcodeFormat.CODE_128),
    /**
     * CodeType.from never returns this value.
     */
    EAN13(BarcodeFormat.EAN_13),
    QR_CODE(BarcodeFormat.QR_CODE);

    /**
     * The match is exact and case-sensitive: "QRCode" or null gives BARCODE.
     */
    companion object {
        /** The type named [value] ("qrcode"); anything else is a barcode. */
        fun from(value: String?): CodeType = if (value == "qrcode") QR_CODE else BARCODE
    }
}
