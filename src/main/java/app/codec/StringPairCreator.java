/*
 * Rebuilds a StringPair from a parcel. After reading the header, it loops up to the returned end
 * position, taking field 2 as the first string and field 3 as the second and skipping any other
 * field. A string whose field is absent stays null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int v = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < v) {
            int n = parcel.readInt();
            // Field 1 is never read; like any unknown id, it falls to default and is skipped.
            switch ((char) n) {
                case 2:
                    str = ParcelReader.readString(n, parcel);
                    break;
                case 3:
                    str2 = ParcelReader.readString(n, parcel);
                    break;
                default:
                    ParcelReader.skipField(n, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(v, parcel);
        return new StringPair(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
