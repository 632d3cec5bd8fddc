/*
 * Parcelable options made of seven strings, written as one header block with ids 2 through 8 in
 * field order. The no-argument constructor leaves all seven null, and CREATOR rebuilds instances
 * when reading.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelWriter;
import parcelio.ParcelableBase;

public final class ScanOptionsParcel extends ParcelableBase {
    public static final Parcelable.Creator<ScanOptionsParcel> CREATOR = new ScanOptionsParcelCreator();
    public String stringFieldOne;
    public String stringFieldTwo;
    public String stringFieldThree;
    public String stringFieldFour;
    public String stringFieldFive;
    public String stringFieldSix;
    public String stringFieldSeven;

    public ScanOptionsParcel() {
    }

    public ScanOptionsParcel(String _stringFieldOne, String _stringFieldTwo, String _stringFieldThree, String _stringFieldFour, String _stringFieldFive, String _stringFieldSix, String _stringFieldSeven) {
        this.stringFieldOne = _stringFieldOne;
        this.stringFieldTwo = _stringFieldTwo;
        this.stringFieldThree = _stringFieldThree;
        this.stringFieldFour = _stringFieldFour;
        this.stringFieldFive = _stringFieldFive;
        this.stringFieldSix = _stringFieldSix;
        this.stringFieldSeven = _stringFieldSeven;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every writeString below must sit between beginHeader and finishHeader, which receives
        // the start returned here.
        int start = ParcelWriter.beginHeader(20293, parcel);
        // Id 2 goes to the first field and each following field takes the next id, up to 8 for the
        // seventh.
        ParcelWriter.writeString(parcel, 2, stringFieldOne);
        ParcelWriter.writeString(parcel, 3, stringFieldTwo);
        ParcelWriter.writeString(parcel, 4, stringFieldThree);
        ParcelWriter.writeString(parcel, 5, stringFieldFour);
        ParcelWriter.writeString(parcel, 6, stringFieldFive);
        ParcelWriter.writeString(parcel, 7, stringFieldSix);
        ParcelWriter.writeString(parcel, 8, stringFieldSeven);
        ParcelWriter.finishHeader(start, parcel);
    }
}
