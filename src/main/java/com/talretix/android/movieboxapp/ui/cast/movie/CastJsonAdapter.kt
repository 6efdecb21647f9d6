/*
 * Converts one JSON object to and from a Cast with Moshi, reading the stream key by key. fromJson
 * matches each key against a fixed option list, and the index of the match picks the branch. It
 * rejects an id that is null or absent, and leaves profile_path and name null when they are
 * missing. toJson writes the three keys in a fixed order.
 */
package com.talretix.android.movieboxapp.ui.cast.movie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CastJsonAdapter(moshi: Moshi) : JsonAdapter<Cast>() {

    /**
     * selectName returns the position of a name in this list, so the order must stay in step with
     * the branch numbers in fromJson (id 0, profile_path 1, name 2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "profile_path", "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")
    /**
     * This one nullable adapter reads and writes both profile_path and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "profilePath")

    override fun toString(): String =
        StringBuilder(26).append("GeneratedJsonAdapter(").append("Cast").append(')').toString()

    override fun fromJson(reader: JsonReader): Cast {
        reader.beginObject()

        var id: Int? = null
        var profilePath: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped, so extra fields in a
            // response do not stop parsing.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit "id": null fails here, with a different error from the
                    // missing-key check below.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> profilePath = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // id has no default, so an object without an id key fails only after the whole object has
        // been read.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        return Cast(id = id, profilePath = profilePath, name = name)
    }

    override fun toJson(writer: JsonWriter, value: Cast?) {
        val castValue = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, castValue.id)
        writer.name("profile_path")
        nullableStringAdapter.toJson(writer, castValue.profilePath)
        writer.name("name")
        nullableStringAdapter.toJson(writer, castValue.name)
        writer.endObject()
    }
}
