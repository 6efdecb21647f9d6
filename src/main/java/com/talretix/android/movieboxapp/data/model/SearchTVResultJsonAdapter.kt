/*
 * Maps a TV-search JSON object to SearchTVResult and back with Moshi. Reading collects each known
 * key into a nullable local by its options index, then requires all four before construction.
 * Writing emits page, results, total_pages and total_results in that order, and rejects a null
 * value.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchTVResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchTVResult>() {
    /**
     * selectName returns an index into this list, or -1 for an unlisted key. The when branches
     * below depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "results",
            "total_pages", "total_results")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    /**
     * Builds an adapter for List<MediaTVSearch> so that each element is parsed by the
     * MediaTVSearch adapter.
     */
    private val listOfMediaTVSearchAdapter: JsonAdapter<List<MediaTVSearch>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MediaTVSearch::class.java),
                emptySet(), "results")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SearchTVResult").append(')') }

    public override fun fromJson(reader: JsonReader): SearchTVResult {
        // These stay null until their key is read. A JSON null on a present key fails immediately
        // through unexpectedNull instead.
        var page: Int? = null
        var results: List<MediaTVSearch>? = null
        var totalPages: Int? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> page = this.intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("page", "page", reader)
                1 -> results = this.listOfMediaTVSearchAdapter.fromJson(reader) ?: throw
                        unexpectedNull("results", "results", reader)
                2 -> totalPages = this.intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("totalPages", "total_pages", reader)
                3 -> totalResults = this.intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("totalResults", "total_results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key still null here means it never appeared, and missingProperty reports the Kotlin
        // name and the JSON name, such as totalPages and total_pages.
        return SearchTVResult(
            page = page ?: throw missingProperty("page", "page", reader),
            results = results ?: throw missingProperty("results", "results", reader),
            totalPages = totalPages ?: throw missingProperty("totalPages", "total_pages", reader),
            totalResults = totalResults ?: throw missingProperty("totalResults", "total_results",
                            reader)
        )
    }

    /**
     * A null SearchTVResult cannot be written directly; it throws instead of emitting JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: SearchTVResult?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        this.intAdapter.toJson(writer, value_.page)
        writer.name("results")
        this.listOfMediaTVSearchAdapter.toJson(writer, value_.results)
        writer.name("total_pages")
        this.intAdapter.toJson(writer, value_.totalPages)
        writer.name("total_results")
        this.intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
