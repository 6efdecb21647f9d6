/*
 * Carries a genre that Moshi decodes from JSON and that can be put in a Parcel. writeToParcel
 * writes id then name, and Creator.createFromParcel must read them back in that same order, since
 * a Parcel keeps no field names.
 */
package com.talretix.android.movieboxapp.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One entry of a movie's or series' genres. id is written before name, as in ProductionCompanies.
 */
@JsonClass(generateAdapter = true)
data class Genres(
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

    class Creator : Parcelable.Creator<Genres> {
        override fun createFromParcel(parcel: Parcel): Genres {
            // The !! holds because writeToParcel always writes the non-null name.
            return Genres(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Genres?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Genres> = Creator()
    }
}
