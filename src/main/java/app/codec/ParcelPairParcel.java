/*
 * Parcelable holding two strings, written as one header block with the first under id 2 and the
 * second under id 3.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelWriter;
import parcelio.ParcelableBase;

public final class ParcelPairParcel extends ParcelableBase {
    public static final Parcelable.Creator<ParcelPairParcel> CREATOR = new ParcelPairParcelCreator();
    public String firstString;
    public String secondString;

    public ParcelPairParcel() {
    }

    public ParcelPairParcel(String first, String second) {
        this.firstString = first;
        this.secondString = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start must reach finishHeader once both strings are written.
        int start = ParcelWriter.beginHeader(20293, parcel);

        ParcelWriter.writeString(parcel, 2, firstString);
        ParcelWriter.writeString(parcel, 3, secondString);

        ParcelWriter.finishHeader(start, parcel);
    }
}
