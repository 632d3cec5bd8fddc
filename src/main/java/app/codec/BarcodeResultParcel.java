/*
 * Parcelable result holding a ScanOptionsParcel, two strings and four arrays of points, barcodes,
 * strings and formats. writeToParcel wraps all fields in one header block, tagging them with ids 2
 * to 8 in field order. The nested parcelable and the typed arrays receive the same flags the
 * caller passed in.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelWriter;
import parcelio.ParcelableBase;

public final class BarcodeResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<BarcodeResultParcel> CREATOR = new BarcodeResultParcelCreator();
    public ScanOptionsParcel scanOptions;
    public String stringFieldOne;
    public String stringFieldTwo;
    public PointItem[] pointArray;
    public BarcodeItem[] barcodeArray;
    public String[] stringArray;
    public FormatItem[] formatArray;

    public BarcodeResultParcel() {
    }

    public BarcodeResultParcel(ScanOptionsParcel _scanOptions, String _stringFieldOne, String _stringFieldTwo, PointItem[] _pointArray, BarcodeItem[] _barcodeArray, String[] _stringArray, FormatItem[] _formatArray) {
        this.scanOptions = _scanOptions;
        this.stringFieldOne = _stringFieldOne;
        this.stringFieldTwo = _stringFieldTwo;
        this.pointArray = _pointArray;
        this.barcodeArray = _barcodeArray;
        this.stringArray = _stringArray;
        this.formatArray = _formatArray;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start goes back to finishHeader after the last field, so all writes must stay between
        // these two calls.
        int start = ParcelWriter.beginHeader(20293, parcel);

        ParcelWriter.writeParcelable(parcel, 2, scanOptions, flags);
        ParcelWriter.writeString(parcel, 3, stringFieldOne);
        ParcelWriter.writeString(parcel, 4, stringFieldTwo);
        // Ids 5, 6 and 8 carry the typed arrays and id 7 the plain string array, so the ids follow
        // field order rather than kind.
        ParcelWriter.writeTypedArray(parcel, 5, pointArray, flags);
        ParcelWriter.writeTypedArray(parcel, 6, barcodeArray, flags);
        ParcelWriter.writeStringArray(parcel, 7, stringArray);
        ParcelWriter.writeTypedArray(parcel, 8, formatArray, flags);

        ParcelWriter.finishHeader(start, parcel);
    }

}
