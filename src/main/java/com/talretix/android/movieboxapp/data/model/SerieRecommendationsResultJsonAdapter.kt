/*
 * Maps a JSON page of series recommendations (page, results, total_pages) to and from
 * SerieRecommendationsResult. Reading loops over the object's keys, stores each known value in a
 * nullable local and skips unknown keys. It builds the result only after endObject, and throws
 * when any of the three keys is absent or null. The results array is decoded element by element
 * through a list adapter that Moshi resolves for SerieRecommendation. Writing emits the three keys
 * in a fixed order.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SerieRecommendationsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SerieRecommendationsResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("page", "results",
            "total_pages")

    /**
     * Shared by page and total_pages, since both are plain integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "page")

    /**
     * Built from a parameterized List<SerieRecommendation> type, so the element type is still
     * known at run time; an empty JSON array gives an empty list, not an error.
     */
    private val listOfSerieRecommendationAdapter: JsonAdapter<List<SerieRecommendation>> =
            moshi.adapter<List<SerieRecommendation>>(Types.newParameterizedType(List::class.java,
            SerieRecommendation::class.java), emptySet(), "results")

    @Suppress("UNUSED_EXPRESSION")
    override fun fromJson(reader: JsonReader): SerieRecommendationsResult {
        var page: Int? = null
        var results: List<SerieRecommendation>? = null
        var totalPages: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0, 1 or 2 in the order of the options table, or -1 for any other
            // key, such as an extra field in the response.
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
                        "page", reader)
                1 -> results = listOfSerieRecommendationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("results", "results", reader)
                2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
                        "total_pages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SerieRecommendationsResult(
                page = page ?: throw Util.missingProperty("page", "page", reader),
                results = results ?: throw Util.missingProperty("results", "results", reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SerieRecommendationsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("results")
        listOfSerieRecommendationAdapter.toJson(writer, value_.results)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun toString(): String {
        val result = StringBuilder(48)
        result.append("GeneratedJsonAdapter(").append("SerieRecommendationsResult").append(')')
        return result.toString()
    }
}
