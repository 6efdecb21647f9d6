/*
 * Converts a JSON object with the keys page, results, total_pages and total_results to and from
 * SearchMovieResult. The constructor gets an Int adapter and a List<MediaSearch> adapter from
 * Moshi. fromJson fills nullable locals as the keys arrive, in any order, and skips unknown keys.
 * After endObject it requires all four values. toJson writes the same four keys in a fixed order.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchMovieResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchMovieResult>() {
    /**
     * The index of each name is the value selectName returns for it, and fromJson's branches
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "results", "total_pages",
            "total_results")

    /**
     * This one adapter reads and writes page, totalPages and totalResults. The "page" label only
     * affects error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(),
            "page")

    private val listOfMediaSearchAdapter: JsonAdapter<List<MediaSearch>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MediaSearch::class.java),
            emptySet(),
            "results")

    /**
     * The capacity of 39 is 21 prefix characters, plus 17 for the class name, plus 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("SearchMovieResult").append(')') }

    public override fun fromJson(reader: JsonReader): SearchMovieResult {
        var page: Int? = null
        var results: List<MediaSearch>? = null
        var totalPages: Int? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. A key that is absent only
                // fails later, in the constructor call.
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                        reader)
                1 -> results = listOfMediaSearchAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("results", "results", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPages", "total_pages", reader)
                3 -> totalResults = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalResults", "total_results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unknown key and skipValue consumes its whole value,
                    // nested arrays or objects included, so hasNext then sees the next pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in argument order, so page is reported first when several are
        // missing.
        return SearchMovieResult(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages",
                    reader),
            totalResults = totalResults ?: throw Util.missingProperty("totalResults",
                    "total_results", reader)
        )
    }

    /**
     * The keys are written in a fixed order. Calling toJson with null throws unless the adapter is
     * wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: SearchMovieResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("results")
        listOfMediaSearchAdapter.toJson(writer, value_.results)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("total_results")
        intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
