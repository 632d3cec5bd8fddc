/*
 * Rebuilds a StringPairInt from a parcel. Field 2 becomes the first string, field 3 the second and
 * field 4 the int, and other fields are skipped up to the end position from the header. Missing
 * strings stay null and a missing int stays 0.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class StringPairIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int v = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < v) {
            int n = parcel.readInt();
            // The field id is the low 16 bits of the word; if an id repeats, the later value
            // overwrites the earlier one.
            switch ((char) n) {
                case 2:
                    str = ParcelReader.readString(n, parcel);
                    break;
                case 3:
                    str2 = ParcelReader.readString(n, parcel);
                    break;
                case 4:
                    i = ParcelReader.readInt(n, parcel);
                    break;
                default:
                    ParcelReader.skipField(n, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(v, parcel);
        return new StringPairInt(str, str2, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPairInt[i];
    }
}
