/*
 * Converts between SerieRecommendation values and JSON objects with the keys id, name,
 * original_name and poster_path, in both directions. fromJson walks the object key by key, matches
 * each name against the options table and holds each value in a local. It builds the instance only
 * after the object is closed. toJson writes the four keys in a fixed order. The int and string
 * adapters are taken from Moshi once, at construction, and reused on every call. All four
 * properties are required: a JSON null or an absent key throws instead of falling back to a
 * default.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SerieRecommendationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SerieRecommendation>() {

    /**
     * The position of each name here is the index selectName returns, so 0 is id and 3 is
     * poster_path; reordering these names means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "original_name", "poster_path")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    @Suppress("UNUSED_EXPRESSION")
    override fun fromJson(reader: JsonReader): com.talretix.android.movieboxapp.data.model.SerieRecommendation {
        // Each local starts as null, so a value still null after the loop means that key never
        // appeared; a repeated key just overwrites the earlier value.
        var id: Int? = null
        var name: String? = null
        var originalName: String? = null
        var posterPath: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> originalName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originalName", "original_name", reader)
                3 -> posterPath = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("posterPath", "poster_path", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"name":"A"} ends the loop with originalName still null, so
        // missingProperty throws for original_name before poster_path is checked.
        return SerieRecommendation(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                originalName = originalName ?: throw Util.missingProperty("originalName",
                        "original_name", reader),
                posterPath = posterPath ?: throw Util.missingProperty("posterPath", "poster_path",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.talretix.android.movieboxapp.data.model.SerieRecommendation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("original_name")
        stringAdapter.toJson(writer, value_.originalName)
        writer.name("poster_path")
        stringAdapter.toJson(writer, value_.posterPath)
        writer.endObject()
    }

    override fun toString(): String {
        val result = StringBuilder(41)
        result.append("GeneratedJsonAdapter(").append("SerieRecommendation").append(')')
        return result.toString()
    }
}
