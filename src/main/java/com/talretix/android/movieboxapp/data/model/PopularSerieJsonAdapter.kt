/*
 * Converts a JSON object with popularity, id, name and poster_path keys to and from PopularSerie
 * through Moshi. Each field type gets its own adapter from the supplied Moshi. fromJson gathers
 * the fields into nullable locals as it streams through the object and builds the value at the
 * end. toJson writes the same four keys in a fixed order.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PopularSerieJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularSerie>() {
    private val options: JsonReader.Options = JsonReader.Options.of("popularity", "id", "name",
        "poster_path")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "popularity")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * poster_path is the one field allowed to be null, so its adapter returns null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "posterPath")

    /**
     * Capacity 34 is the exact output length: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PopularSerie").append(')')
    }

    public override fun fromJson(reader: JsonReader): PopularSerie {
        var popularity: Double? = null
        var id: Int? = null
        var name: String? = null
        var posterPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> popularity = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("popularity", "popularity", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("name", "name", reader)
                // There is no null check here, so an explicit null and a missing poster_path key
                // both leave posterPath null.
                3 -> posterPath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their values so the reader stays aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PopularSerie(
            popularity = popularity ?: throw Util.missingProperty("popularity", "popularity",
                reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            posterPath = posterPath
        )
    }

    /**
     * This throws on a null value instead of writing JSON null, so a nullable PopularSerie needs
     * nullSafe() around this adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: PopularSerie?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popularity")
        doubleAdapter.toJson(writer, value_.popularity)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("poster_path")
        nullableStringAdapter.toJson(writer, value_.posterPath)
        writer.endObject()
    }
}
