/*
 * Holds one production country's name, read from JSON by Moshi and carried in a Parcel as a single
 * string.
 */
package com.talretix.android.movieboxapp.data.model.movie

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductionCountries(
    val name: String,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductionCountries> {
        override fun createFromParcel(parcel: Parcel): ProductionCountries {
            // Reads the one string that writeToParcel wrote; it is never null there, so the !!
            // holds for such parcels.
            return ProductionCountries(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductionCountries?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionCountries> = Creator()
    }
}
