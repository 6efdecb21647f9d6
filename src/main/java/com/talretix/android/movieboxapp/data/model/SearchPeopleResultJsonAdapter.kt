/*
 * Converts a people-search JSON object to and from SearchPeopleResult with Moshi. fromJson reads
 * the object in one pass, matching each key by index against options and storing its value in a
 * nullable local, then builds the result only if all four keys were found. toJson writes the same
 * four keys in a fixed order. One Int adapter serves page, total_pages and total_results, and a
 * list adapter handles results.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchPeopleResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchPeopleResult>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 page, 1 results, 2
     * total_pages, 3 total_results. Reordering them without changing the when branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "results",
            "total_pages", "total_results")

    /**
     * This one adapter is shared by all three integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    private val listOfMediaPeopleSearchAdapter:
            JsonAdapter<List<MediaPeopleSearch>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MediaPeopleSearch::class.java),
            emptySet(), "results")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("SearchPeopleResult").append(')') }

    public override fun fromJson(reader: JsonReader): SearchPeopleResult {
        // Each local starts null so an absent key can be told apart from a present one. A key that
        // is present but holds JSON null throws unexpectedNull at once.
        var page: Int? = null
        var results: List<MediaPeopleSearch>? = null
        var totalPages: Int? = null
        var totalResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> page = this.intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("page", "page", reader)
                1 -> results = this.listOfMediaPeopleSearchAdapter.fromJson(reader) ?: throw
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
        // A missing key throws missingProperty only after the whole object has been consumed. For
        // example, an object without total_results fails here and names both totalResults and
        // total_results.
        return SearchPeopleResult(
            page = page ?: throw missingProperty("page", "page", reader),
            results = results ?: throw missingProperty("results", "results", reader),
            totalPages = totalPages ?: throw missingProperty("totalPages", "total_pages", reader),
            totalResults = totalResults ?: throw missingProperty("totalResults", "total_results",
                                                                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SearchPeopleResult?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with their JSON names, not the Kotlin property names, so fromJson can
        // read the output back.
        writer.name("page")
        this.intAdapter.toJson(writer, value_.page)
        writer.name("results")
        this.listOfMediaPeopleSearchAdapter.toJson(writer, value_.results)
        writer.name("total_pages")
        this.intAdapter.toJson(writer, value_.totalPages)
        writer.name("total_results")
        this.intAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }
}
