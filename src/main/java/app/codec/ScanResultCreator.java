/*
 * Parcelable.Creator that rebuilds a ScanResult by reading header-tagged fields up to the end of
 * the block.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelReader;

public final class ScanResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String[] strings = null;
        int number = 0;

        // Fields may come in any order: id 1 sets the number, id 2 the string array, and other ids
        // are skipped, so a missing field keeps 0 or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    number = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    strings = ParcelReader.readStringArray(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
            }
        }

        // end from validateHeader is checked once more after the loop exits.
        ParcelReader.ensureAtEnd(end, parcel);
        return new ScanResult(strings, number);
    }

    @Override
    public final Object[] newArray(int n) {
        // Returns n null slots, as newArray requires.
        return new ScanResult[n];
    }
}
