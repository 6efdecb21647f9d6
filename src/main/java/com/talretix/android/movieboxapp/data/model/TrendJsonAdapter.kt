/*
 * Reads and writes Trend objects as JSON with the keys poster_path, name, title, id and
 * media_type. It uses two string adapters. The non-null one serves poster_path and media_type,
 * which must be present and non-null. The nullable one serves name and title, which may be absent
 * or null and then stay null. Decoding holds each known key in a local, skips unknown keys and
 * builds the Trend after the object is closed. Encoding writes all five keys in options order.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Trend>() {

    /**
     * Position in this list is the selectName result: 0 poster_path, 1 name, 2 title, 3 id, 4
     * media_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("poster_path", "name",
            "title", "id", "media_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "posterPath")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    @Suppress("UNUSED_EXPRESSION")
    override fun fromJson(reader: JsonReader): Trend {
        var posterPath: String? = null
        var name: String? = null
        var title: String? = null
        var id: Int? = null
        var mediaType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> posterPath = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("posterPath", "poster_path", reader)
                // There is no null check here, so a JSON null or a missing name leaves the field
                // null, and an object with only title still decodes.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                4 -> mediaType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mediaType", "media_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"poster_path":"/p","id":7,"media_type":"tv"} yields a Trend whose name and
        // title are null; leaving out media_type instead makes missingProperty throw.
        return Trend(
                posterPath = posterPath ?: throw Util.missingProperty("posterPath",
                        "poster_path", reader),
                name = name,
                title = title,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                mediaType = mediaType ?: throw Util.missingProperty("mediaType", "media_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Trend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("poster_path")
        stringAdapter.toJson(writer, value_.posterPath)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("media_type")
        stringAdapter.toJson(writer, value_.mediaType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 27 is the exact label length: 21 characters of prefix, 5 for Trend and 1 for
        // the closing parenthesis.
        val result = StringBuilder(27)
        result.append("GeneratedJsonAdapter(").append("Trend").append(')')
        return result.toString()
    }
}
