/*
 * Converts TrailerTv to and from a JSON object with the names id, key and name. fromJson matches
 * names against options by index, in any order, and skips unknown names. It requires id to be
 * present and non-null. toJson writes the three names in a fixed order and rejects a null
 * TrailerTv.
 */
package com.talretix.android.movieboxapp.ui.trailers.serie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrailerTvJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrailerTv>() {
    /**
     * Indices 0, 1 and 2 match the when branches in fromJson, so reordering these names would send
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * One adapter serves both key and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TrailerTv").append(')')
    }

    override fun fromJson(reader: JsonReader): TrailerTv {
        var id: String? = null
        var key: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for id fails here, at once. An id that is missing entirely
                // fails only after the whole object has been read.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> key = this.nullableStringAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched names return -1, and both the name and its value are consumed, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TrailerTv(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            key = key,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrailerTv?) {
        // Callers needing null output must wrap the adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, value_.key)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
