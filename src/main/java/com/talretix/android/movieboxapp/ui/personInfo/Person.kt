/*
 * Holds a person's profile details, decoded from JSON by a Moshi-generated adapter and sent
 * between Android components as a Parcelable. The @Json annotations map the API's snake_case keys
 * onto the camelCase properties. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order. The nullable popularity is written as an int presence flag, followed by the
 * float only when it is present.
 */
package com.talretix.android.movieboxapp.ui.personInfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Person(
    @Json(name = "profile_path")
    val profilePath: String?,
    val homepage: String?,
    val id: Int,
    val name: String?,
    val biography: String?,
    val birthday: String?,
    @Json(name = "known_for_department")
    val knownForDepartment: String?,
    @Json(name = "place_of_birth")
    val placeOfBirth: String?,
    val deathday: String?,
    val popularity: Float?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = object : Parcelable.Creator<Person> {
            // Reads the fields in exactly the order writeToParcel writes them. Changing either
            // order without the other shifts every later value into the wrong property.
            override fun createFromParcel(parcel: Parcel): Person {
                val profileImage = parcel.readString()
                val homePage = parcel.readString()
                val id = parcel.readInt()
                val name = parcel.readString()
                val bio = parcel.readString()
                val birthday = parcel.readString()
                val knownFor = parcel.readString()
                val place = parcel.readString()
                val deathDay = parcel.readString()
                var popularityFloat: Float? = null
                // A flag of 0 means writeToParcel wrote no float, so popularity stays null.
                // Reading a float here anyway would consume whatever comes next in the parcel.
                if (parcel.readInt() != 0) {
                    popularityFloat = parcel.readFloat()
                }

                return Person(profileImage, homePage, id, name, bio, birthday, knownFor, place, deathDay, popularityFloat)
            }

            override fun newArray(size: Int): Array<Person?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profilePath)
        parcel.writeString(homepage)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(biography)
        parcel.writeString(birthday)
        parcel.writeString(knownForDepartment)
        parcel.writeString(placeOfBirth)
        parcel.writeString(deathday)
        // For example, a popularity of 7.5 is written as 1 then 7.5, and a null popularity is
        // written as a single 0.
        if (popularity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(popularity)
        }
    }
}
