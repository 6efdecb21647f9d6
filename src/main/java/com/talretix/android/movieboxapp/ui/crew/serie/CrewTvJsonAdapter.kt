/*
 * Converts CrewTv to and from JSON with Moshi. fromJson matches each key against options to get an
 * index from 0 to 2, stores the value in a local, skips unknown keys, and then builds CrewTv.
 * toJson always writes all three fields in a fixed order. The two nullable string fields share one
 * adapter.
 */
package com.talretix.android.movieboxapp.ui.crew.serie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrewTvJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CrewTv>() {
    /**
     * The order here fixes the indices that selectName returns: id is 0, profile_path is 1 and
     * name is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "profile_path",
            "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "profilePath")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("CrewTv").append(')')
    }

    override fun fromJson(reader: JsonReader): CrewTv {
        var id: Int? = null
        var profilePath: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for id is rejected here, while a missing id is caught when
                    // the object is built. If a key repeats, the later value wins.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    profilePath = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id throws missingProperty, while absent profile_path or name fields stay null.
        return CrewTv(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                profilePath = profilePath,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: CrewTv?) {
        // This adapter writes only non-null values; wrapping it with nullSafe handles null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("profile_path")
        nullableStringAdapter.toJson(writer, value_.profilePath)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
