/*
 * Holds an int and a string and writes them to a parcel as fields 1 and 2, enclosed by a header
 * that is begun before and finished after them.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class IntStringInfo extends ParcelableBase {
    public static final Parcelable.Creator<IntStringInfo> CREATOR = new IntStringInfoCreator();
    public final int number;
    public final String text;

    public IntStringInfo(int i, String str) {
        this.number = i;
        this.text = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value r returned by beginHeader is handed back to finishHeader once the last field
        // is written.
        int r = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.number);
        ParcelWriter.writeString(parcel, 2, this.text);
        ParcelWriter.finishHeader(r, parcel);
    }
}
