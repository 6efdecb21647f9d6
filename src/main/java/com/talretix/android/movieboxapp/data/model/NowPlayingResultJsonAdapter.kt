/*
 * Converts a NowPlayingResult to and from a JSON object with the keys "dates", "page" and
 * "results". Each value is handed to a Moshi adapter that the constructor builds once. fromJson
 * reads the object's names in any order and matches each one by its index in the options table. It
 * keeps the last value seen for each key, skips unknown keys, and builds the result only after the
 * object ends. toJson writes the three keys in a fixed order.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class NowPlayingResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NowPlayingResult>() {
    /**
     * The indexes 0, 1 and 2 of these names are the branches matched in fromJson, so reordering
     * them without the when branches would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dates", "page", "results")

    private val datesAdapter: JsonAdapter<Dates> = moshi.adapter(Dates::class.java, emptySet(),
        "dates")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    private val listOfNowPlayingAdapter: JsonAdapter<List<NowPlaying>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NowPlaying::class.java),
            emptySet(), "results")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NowPlayingResult").append(')')
    }

    override fun fromJson(reader: JsonReader): NowPlayingResult {
        var dates: Dates? = null
        var page: Int? = null
        var results: List<NowPlaying>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws at once, and a repeated key overwrites
            // the value read earlier.
            when (reader.selectName(options)) {
                0 -> dates = datesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dates",
                    "dates", reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
                    "page", reader)
                2 -> results = listOfNowPlayingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absence is checked only here, after the whole object is consumed, so any missing key
        // throws with its name.
        reader.endObject()
        return NowPlayingResult(
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NowPlayingResult?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        datesAdapter.toJson(writer, value.dates)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("results")
        listOfNowPlayingAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
