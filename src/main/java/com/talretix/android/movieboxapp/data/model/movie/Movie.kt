/*
 * Holds a movie's details read from JSON by Moshi, with snake_case JSON keys mapped to camelCase
 * properties, and lets the object travel in an Android Parcel. writeToParcel writes every property
 * in a fixed order, and Creator.createFromParcel reads them back in that same order, passing
 * nested genres, companies and countries to those types' own CREATOR objects. A change to the
 * order or to a flag in one method must be made in the other too, or every later read picks up the
 * wrong value.
 */
package com.talretix.android.movieboxapp.data.model.movie

import android.os.Parcel
import android.os.Parcelable
import com.talretix.android.movieboxapp.data.model.Genres
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Movie(
    @Json(name = "backdrop_path")
    val backdropPath: String?,
    val genres: List<Genres>?,
    val homepage: String?,
    val id: Int,
    @Json(name = "original_title")
    val originalTitle: String?,
    @Json(name = "imdb_id")
    val imdbId: String?,
    val overview: String?,
    @Json(name = "poster_path")
    val posterPath: String?,
    @Json(name = "production_companies")
    val productionCompanies: List<ProductionCompanies>?,
    @Json(name = "production_countries")
    val productionCountries: List<ProductionCountries>?,
    @Json(name = "release_date")
    val releaseDate: String?,
    val runtime: Int?,
    val tagline: String?,
    val title: String?,
): Parcelable {

    // Nullable values are preceded by a 0/1 presence flag; lists then carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null itself, so String properties need no presence flag.
        parcel.writeString(backdropPath)
        if (genres == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two genres write 1, then 2, then each genre's own fields; null genres write
            // only 0.
            parcel.writeInt(genres.size)
            for (genre in genres) {
                genre.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(homepage)
        // id is a non-null Int, so it is written bare with no flag.
        parcel.writeInt(id)
        parcel.writeString(originalTitle)
        parcel.writeString(imdbId)
        parcel.writeString(overview)
        parcel.writeString(posterPath)
        if (productionCompanies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productionCompanies.size)
            for (company in productionCompanies) {
                company.writeToParcel(parcel, flags)
            }
        }
        if (productionCountries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productionCountries.size)
            for (country in productionCountries) {
                country.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(releaseDate)
        // writeInt cannot carry null, so the nullable runtime gets the same 0/1 flag as the lists.
        if (runtime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(runtime)
        }
        parcel.writeString(tagline)
        parcel.writeString(title)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Movie> {
        /**
         * Mirrors writeToParcel step by step: each readInt or readString takes the next value, so
         * this sequence must match the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel): Movie {
            val backdropPath = parcel.readString()
            val genres = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized from the count written just before the elements.
                val list = ArrayList<Genres>(size)
                for (i in 0 until size) {
                    list.add(Genres.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val homepage = parcel.readString()
            val id = parcel.readInt()
            val originalTitle = parcel.readString()
            val imdbId = parcel.readString()
            val overview = parcel.readString()
            val posterPath = parcel.readString()
            val productionCompanies = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ProductionCompanies>(size)
                for (i in 0 until size) {
                    list.add(ProductionCompanies.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val productionCountries = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ProductionCountries>(size)
                for (i in 0 until size) {
                    list.add(ProductionCountries.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val releaseDate = parcel.readString()
            // The flag is read first, and only a 1 is followed by the runtime value.
            val runtime = if (parcel.readInt() == 0) null else parcel.readInt()
            val tagline = parcel.readString()
            val title = parcel.readString()
            return Movie(
                backdropPath, genres, homepage, id, originalTitle, imdbId, overview, posterPath,
                productionCompanies, productionCountries, releaseDate, runtime, tagline, title
            )
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Creator()
    }
}
