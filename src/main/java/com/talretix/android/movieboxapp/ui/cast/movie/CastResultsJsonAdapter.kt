/*
 * Reads and writes CastResults through Moshi. The single cast array goes to a list adapter, which
 * gets its per-element handling from whatever adapter the Moshi instance gives for Cast. Keys
 * other than cast are skipped, and a cast that is null or absent makes parsing fail.
 */
package com.talretix.android.movieboxapp.ui.cast.movie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CastResultsJsonAdapter(moshi: Moshi) : JsonAdapter<CastResults>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cast")
    /**
     * newParameterizedType keeps the Cast element type, which a raw List class would lose to
     * erasure.
     */
    private val listOfCastAdapter: JsonAdapter<List<Cast>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Cast::class.java), setOf(), "cast",
    )

    override fun toString(): String =
        StringBuilder(33).append("GeneratedJsonAdapter(").append("CastResults").append(')').toString()

    override fun fromJson(reader: JsonReader): CastResults {
        reader.beginObject()
        var cast: List<Cast>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cast = listOfCastAdapter.fromJson(reader)
                    // An explicit "cast": null is rejected here. A missing key is caught at the
                    // return below, after endObject.
                    if (cast == null) {
                        throw Util.unexpectedNull("cast", "cast", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CastResults(cast ?: throw Util.missingProperty("cast", "cast", reader))
    }

    override fun toJson(writer: JsonWriter, value: CastResults?) {
        // Null values can only be written by wrapping this adapter with nullSafe().
        val castValue = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cast")
        listOfCastAdapter.toJson(writer, castValue.cast)
        writer.endObject()
    }
}
