/*
 * Rebuilds an IntLongInfo from a parcel. It reads a header, then loops over tagged fields until
 * the data position reaches the end value the header read returned. Fields 1 to 4 are read as ints
 * and field 5 as a long, and other ids are skipped. An absent field stays 0.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class IntLongInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long j = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // v is the end position that bounds the loop below.
        int v = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < v) {
            int n = parcel.readInt();
            // The (char) cast keeps only the low 16 bits of the word as the field id, so
            // 0x00080003 selects case 3, while the whole word n still goes to the reader.
            switch ((char) n) {
                case 1:
                    i = ParcelReader.readInt(n, parcel);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(n, parcel);
                    break;
                case 3:
                    i3 = ParcelReader.readInt(n, parcel);
                    break;
                case 4:
                    i4 = ParcelReader.readInt(n, parcel);
                    break;
                case 5:
                    j = ParcelReader.readLong(n, parcel);
                    break;
                default:
                    ParcelReader.skipField(n, parcel);
                    break;
            }
        }
        // The same end value v is checked once every field has been consumed.
        ParcelReader.checkEnd(v, parcel);
        // Arguments follow the field order: fields 1 to 4, then the long from field 5.
        return new IntLongInfo(i, i2, i3, i4, j);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used by Android to allocate typed arrays of this Parcelable.
        return new IntLongInfo[i];
    }
}
