/*
 * Converts a PopularMovie to and from a JSON object with the keys popularity, poster_path, id and
 * title, using one Moshi adapter per value type. fromJson matches each name by its options index,
 * rejects explicit nulls and skips unknown keys. After endObject it throws if any of the four keys
 * was absent. toJson writes the keys in the same order.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class PopularMovieJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularMovie>() {
    /**
     * Order matters: the indexes 0 to 3 pick the when branches in fromJson, so "id", at index 2,
     * is read by intAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("popularity", "poster_path",
        "id", "title")

    /**
     * Asked for by the primitive double type, which matches the non-null popularity field.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "popularity")

    /**
     * Shared by posterPath and title, since both hold strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "posterPath")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PopularMovie").append(')')
    }

    override fun fromJson(reader: JsonReader): PopularMovie {
        var popularity: Double? = null
        var posterPath: String? = null
        var id: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> popularity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "popularity", "popularity", reader)
                // Error reports carry both the Kotlin property name and the JSON key, for example
                // posterPath and poster_path.
                1 -> posterPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "posterPath", "poster_path", reader)
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PopularMovie(
            popularity = popularity ?: throw Util.missingProperty("popularity", "popularity",
                reader),
            posterPath = posterPath ?: throw Util.missingProperty("posterPath", "poster_path",
                reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PopularMovie?) {
        // Null throws here; callers that need nullable output must wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popularity")
        doubleAdapter.toJson(writer, value.popularity)
        writer.name("poster_path")
        stringAdapter.toJson(writer, value.posterPath)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
