/*
 * Carries one creator of a series, decoded by Moshi and passed through a Parcel, with id written
 * and read before name.
 */
package com.talretix.android.movieboxapp.model.serie

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A creator of a series, in the package Serie.kt imports it from. id is written before name.
 */
@JsonClass(generateAdapter = true)
data class CreatedBy(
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

    class Creator : Parcelable.Creator<CreatedBy> {
        override fun createFromParcel(parcel: Parcel): CreatedBy {
            // Swapping the two reads would take the name's bytes as the int; the !! holds since
            // writeToParcel writes the non-null name.
            return CreatedBy(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreatedBy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR is the static field Android looks up to rebuild the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreatedBy> = Creator()
    }
}
