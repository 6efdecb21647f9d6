/*
 * Holds a production company's id and name, read from JSON by Moshi through
 * ProductionCompaniesJsonAdapter and carried in a Parcel as id, then name.
 */
package com.talretix.android.movieboxapp.data.model.movie

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductionCompanies(
    val id: Int,
    val name: String,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductionCompanies> {
        override fun createFromParcel(parcel: Parcel): ProductionCompanies {
            // Reads id, then name, in write order; name is non-null when written, so the !! holds
            // for parcels made by writeToParcel.
            return ProductionCompanies(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductionCompanies?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionCompanies> = Creator()
    }
}
