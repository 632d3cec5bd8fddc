/*
 * Parcelable request holding five strings and two SubParcel values, written to a Parcel as one
 * header block. writeToParcel opens the header, writes each field under its own id from 2 to 8 in
 * field order, then closes the header, and the static CREATOR rebuilds instances when reading. The
 * no-argument constructor leaves every field null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelWriter;
import parcelio.ParcelableBase;

public final class BarcodeRequestParcel extends ParcelableBase {
    public static final Parcelable.Creator<BarcodeRequestParcel> CREATOR = new BarcodeRequestParcelCreator();
    public String stringFieldOne;
    public String stringFieldTwo;
    public String stringFieldThree;
    public String stringFieldFour;
    public String stringFieldFive;
    public SubParcel firstSubParcel;
    public SubParcel secondSubParcel;

    public BarcodeRequestParcel() {
    }

    public BarcodeRequestParcel(
            String _stringFieldOne,
            String _stringFieldTwo,
            String _stringFieldThree,
            String _stringFieldFour,
            String _stringFieldFive,
            SubParcel _firstSubParcel,
            SubParcel _secondSubParcel) {
        this.stringFieldOne = _stringFieldOne;
        this.stringFieldTwo = _stringFieldTwo;
        this.stringFieldThree = _stringFieldThree;
        this.stringFieldFour = _stringFieldFour;
        this.stringFieldFive = _stringFieldFive;
        this.firstSubParcel = _firstSubParcel;
        this.secondSubParcel = _secondSubParcel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is kept for the closing finishHeader call, so every field write has to sit between
        // these two calls.
        int start = ParcelWriter.beginHeader(20293, parcel);
        // Ids run from 2 for the first string to 8 for the second sub-parcel, following the field
        // order.
        ParcelWriter.writeString(parcel, 2, stringFieldOne);
        ParcelWriter.writeString(parcel, 3, stringFieldTwo);
        ParcelWriter.writeString(parcel, 4, stringFieldThree);
        ParcelWriter.writeString(parcel, 5, stringFieldFour);
        ParcelWriter.writeString(parcel, 6, stringFieldFive);
        // Both sub-parcels get the caller's flags passed through unchanged.
        ParcelWriter.writeParcelable(parcel, 7, firstSubParcel, flags);
        ParcelWriter.writeParcelable(parcel, 8, secondSubParcel, flags);
        ParcelWriter.finishHeader(start, parcel);
    }

}
