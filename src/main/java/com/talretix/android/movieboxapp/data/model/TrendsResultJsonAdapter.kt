/*
 * Converts TrendsResult to and from JSON with Moshi. Reading walks the object's keys in any order
 * and maps each key to a slot through a fixed name table. Each value is handed to a child adapter,
 * and the data class is built only after the object closes. A required field that is null or
 * absent throws. Writing emits the four keys in a fixed order. One Int adapter is shared by the
 * three numeric fields.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrendsResultJsonAdapter(moshi: Moshi) : JsonAdapter<TrendsResult>() {
    /**
     * The position of each name gives the index that selectName returns, which the branches in
     * fromJson match on, so reordering this list would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "results", "total_pages",
            "total_results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "page")

    /**
     * The parameterized List<Trend> type makes each array element decode as a Trend.
     */
    private val listOfTrendAdapter: JsonAdapter<List<Trend>> =
            moshi.adapter<List<Trend>>(Types.newParameterizedType(List::class.java, Trend::class.java),
            emptySet(), "results")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("TrendsResult").append(')') }

    override fun fromJson(reader: JsonReader): TrendsResult {
        // A local that is still null after the loop means its key never appeared. A key that
        // appears twice keeps its last value.
        var page: Int? = null
        var results: List<Trend>? = null
        var totalPages: Int? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, for example "total_pages" gives 2,
            // or -1 for any name not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, which is a different error
                // from a key that is absent.
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                1 -> results = listOfTrendAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalPages", "total_pages", reader)
                3 -> totalResults = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalResults", "total_results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader moves past the closing brace before the
        // next value is read.
        reader.endObject()
        // Any field never seen throws missingProperty with both its Kotlin name and its JSON name.
        // Unknown keys never cause a failure.
        return TrendsResult(
                page = page ?: throw Util.missingProperty("page", "page", reader),
                results = results ?: throw Util.missingProperty("results", "results", reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages",
                        reader),
                totalResults = totalResults ?: throw Util.missingProperty("totalResults",
                        "total_results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrendsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with their JSON names, so output round-trips through fromJson.
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("results")
        listOfTrendAdapter.toJson(writer, value_.results)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("total_results")
        intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
