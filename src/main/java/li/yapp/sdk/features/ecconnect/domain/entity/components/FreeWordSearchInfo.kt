/*
 * Carries the current search conditions and the free-word screen's look through a Parcel by
 * writing both as Serializable objects.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import li.yapp.sdk.features.ecconnect.domain.entity.SearchParam
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.FreeWordSearchViewAppearance

/** What the free-word search screen needs: the current conditions and its appearance. */
data class FreeWordSearchInfo(
    val currentParams: SearchParam,
    val appearance: FreeWordSearchViewAppearance,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads them back in this same order, conditions first and then
        // appearance.
        dest.writeSerializable(currentParams)
        dest.writeSerializable(appearance)
    }

    /**
     * Named CREATOR so that the class gets the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<FreeWordSearchInfo> {
        /**
         * readSerializable without a class argument is deprecated on newer Android versions.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(source: Parcel) = FreeWordSearchInfo(
            source.readSerializable() as SearchParam,
            source.readSerializable() as FreeWordSearchViewAppearance,
        )

        override fun newArray(size: Int): Array<FreeWordSearchInfo?> = arrayOfNulls(size)
    }
}
