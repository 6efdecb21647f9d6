/*
 * Holds a TV series record that a Moshi-generated adapter decodes from JSON, mapping snake_case
 * keys to properties, and lets it pass between Android components as a Parcelable. writeToParcel
 * flattens each field in declaration order. The parcel constructor, reached through
 * CREATOR.createFromParcel, rebuilds the object by reading the same values back in the same order.
 * Nested lists of creators, genres, networks and companies use those types' own writeToParcel and
 * CREATOR. Any change to field order or encoding must be made the same way in both the writer and
 * the reader.
 */
package com.talretix.android.movieboxapp.data.model.serie

import android.os.Parcel
import android.os.Parcelable
import com.talretix.android.movieboxapp.data.model.Genres
import com.talretix.android.movieboxapp.model.serie.CreatedBy
import com.talretix.android.movieboxapp.data.model.movie.ProductionCompanies
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id is non-nullable, so Moshi requires it in the JSON, while every other property stays null
 * when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class Serie(
    @Json(name = "original_name") val originalName: String?,
    @Json(name = "backdrop_path") val backdropPath: String?,
    @Json(name = "created_by") val createdBy: List<CreatedBy>?,
    @Json(name = "first_air_date") val firstAirDate: String?,
    val genres: List<Genres>?,
    val id: Int,
    @Json(name = "in_production") val inProduction: Boolean?,
    val languages: List<String>?,
    @Json(name = "last_air_date") val lastAirDate: String?,
    val name: String?,
    val networks: List<Networks>?,
    @Json(name = "number_of_episodes") val numberOfEpisodes: Int?,
    @Json(name = "number_of_seasons") val numberOfSeasons: Int?,
    @Json(name = "origin_country") val originCountry: List<String>?,
    val overview: String?,
    val popularity: Double?,
    @Json(name = "poster_path") val posterPath: String?,
    @Json(name = "production_companies") val productionCompanies: List<ProductionCompanies>?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present); lists also carry their size.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CreatedBy.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Genres.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Networks.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductionCompanies.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The parcel constructor reads values back by position, so this sequence must match its
     * argument order exactly; Kotlin evaluates those arguments left to right.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalName)
        parcel.writeString(backdropPath)
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two creators produce the ints 1 and 2, then each creator's own fields; the
            // reader's List(2) then calls CreatedBy.CREATOR twice.
            parcel.writeInt(createdBy.size)
            for (item in createdBy) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(firstAirDate)
        if (genres == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(genres.size)
            for (item in genres) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Because id is non-nullable, it is written bare with no presence flag.
        parcel.writeInt(id)
        if (inProduction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints: true gives 1 then 1, false gives 1 then 0, and null gives a
            // single 0; the reader turns the second int back into a Boolean with != 0.
            parcel.writeInt(if (inProduction) 1 else 0)
        }
        // Strings and string lists use Parcel's own null encoding and need no separate flag; on
        // the reading side, createStringArrayList pairs with writeStringList.
        parcel.writeStringList(languages)
        parcel.writeString(lastAirDate)
        parcel.writeString(name)
        if (networks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(networks.size)
            for (item in networks) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (numberOfEpisodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfEpisodes)
        }
        if (numberOfSeasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfSeasons)
        }
        parcel.writeStringList(originCountry)
        parcel.writeString(overview)
        if (popularity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as a Double and read back with readDouble; a width mismatch between the two
            // would shift every later read.
            parcel.writeDouble(popularity)
        }
        parcel.writeString(posterPath)
        if (productionCompanies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productionCompanies.size)
            for (item in productionCompanies) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by its CREATOR name when rebuilding Serie instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Serie> {
        override fun createFromParcel(parcel: Parcel): Serie {
            return Serie(parcel)
        }

        /**
         * Every slot starts as null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<Serie?> {
            return arrayOfNulls(size)
        }
    }

}
