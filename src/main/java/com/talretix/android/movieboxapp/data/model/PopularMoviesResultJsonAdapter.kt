/*
 * Converts a JSON object with page, total_pages, results and total_results keys to and from
 * PopularMoviesResult through Moshi. One Int adapter from the supplied Moshi serves all three
 * counters, and a second adapter handles the List<PopularMovie>. fromJson streams the object into
 * nullable locals and builds the result at the end. toJson writes the four keys in a fixed order.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopularMoviesResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularMoviesResult>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "total_pages", "results",
        "total_results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    private val listOfPopularMovieAdapter: JsonAdapter<List<PopularMovie>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PopularMovie::class.java), emptySet(),
            "results")

    /**
     * Capacity 41 is the exact output length: 21 characters of prefix, 19 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PopularMoviesResult").append(')')
    }

    public override fun fromJson(reader: JsonReader): PopularMoviesResult {
        var page: Int? = null
        var totalPages: Int? = null
        var results: List<PopularMovie>? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once via unexpectedNull. Unknown keys are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                    reader)
                1 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
                    "total_pages", reader)
                2 -> results = listOfPopularMovieAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("results", "results", reader)
                3 -> totalResults = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("totalResults", "total_results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys are required: if any one is absent from the object, missingProperty
        // throws, naming both the property and its JSON key.
        return PopularMoviesResult(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages",
                reader),
            results = results ?: throw Util.missingProperty("results", "results", reader),
            totalResults = totalResults ?: throw Util.missingProperty("totalResults",
                "total_results", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PopularMoviesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("results")
        listOfPopularMovieAdapter.toJson(writer, value_.results)
        writer.name("total_results")
        intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
