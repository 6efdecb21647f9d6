/*
 * Carries a series' network, decoded by Moshi and passed through a Parcel. The int id and then the
 * name string are written, and Creator reads them in that same order.
 */
package com.talretix.android.movieboxapp.data.model.serie

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A series' network. id is written before name, as in ProductionCompanies.
 */
@JsonClass(generateAdapter = true)
data class Networks(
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

    class Creator : Parcelable.Creator<Networks> {
        override fun createFromParcel(parcel: Parcel): Networks {
            // Reading the string can use !! because name is non-null when it is written, so the
            // parcel never holds a null there.
            return Networks(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Networks?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Networks> = Creator()
    }
}
