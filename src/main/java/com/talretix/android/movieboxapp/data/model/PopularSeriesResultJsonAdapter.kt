/*
 * Converts a JSON object with the keys total_results, page, total_pages and results to and from
 * PopularSeriesResult using Moshi's streaming reader and writer. The constructor gets an Int
 * adapter and a List<PopularSerie> adapter from Moshi once, and both directions hand each value to
 * them. fromJson accepts the keys in any order. It builds the result only after the closing brace,
 * so a field that is absent or null throws an error instead of taking a default.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopularSeriesResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularSeriesResult>() {
    /**
     * selectName returns a position in this list, so the when branches 0 to 3 in fromJson must
     * stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_results", "page",
            "total_pages", "results")

    /**
     * One Int adapter serves all three integer fields. The last argument only labels the errors it
     * reports.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(),
            "totalResults")

    private val listOfPopularSerieAdapter: JsonAdapter<List<PopularSerie>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PopularSerie::class.java),
            emptySet(),
            "results")

    /**
     * The capacity of 41 is the exact length: 21 prefix characters, 19 for the class name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PopularSeriesResult").append(')') }

    public override fun fromJson(reader: JsonReader): PopularSeriesResult {
        var totalResults: Int? = null
        var page: Int? = null
        var totalPages: Int? = null
        var results: List<PopularSerie>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, naming both the property and the key. If a key
                // repeats, the later value overwrites the earlier one.
                0 -> totalResults = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalResults", "total_results", reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                        reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPages", "total_pages", reader)
                3 -> results = listOfPopularSerieAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here never appeared in the object, so the first absent one in
        // this argument order throws missingProperty.
        return PopularSeriesResult(
            totalResults = totalResults ?: throw Util.missingProperty("totalResults",
                    "total_results", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages",
                    reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * A null value is refused, not written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: PopularSeriesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_results")
        intAdapter.toJson(writer, value_.totalResults)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("results")
        listOfPopularSerieAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
