/*
 * Holds seven strings, all final and set only by the constructor, whose parameters map in order to
 * first through seventh. It writes them to a parcel as fields 1 to 7 in that same order, between
 * beginHeader and finishHeader.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class SevenStringInfo extends ParcelableBase {
    public static final Parcelable.Creator<SevenStringInfo> CREATOR = new SevenStringInfoCreator();
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    public SevenStringInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.sixth = str6;
        this.seventh = str7;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header value matches the one IntStringInfo writes, and r is handed back to
        // finishHeader after the seventh field.
        int r = ParcelWriter.beginHeader(20293, parcel);
        // Each string goes out under its own field number, 1 for first up to 7 for seventh. A
        // reader that switches on field ids, as the creators here do, finds each value by that
        // number.
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        ParcelWriter.writeString(parcel, 4, this.fourth);
        ParcelWriter.writeString(parcel, 5, this.fifth);
        ParcelWriter.writeString(parcel, 6, this.sixth);
        ParcelWriter.writeString(parcel, 7, this.seventh);
        ParcelWriter.finishHeader(r, parcel);
    }
}
