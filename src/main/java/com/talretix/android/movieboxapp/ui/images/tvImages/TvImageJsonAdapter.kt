/*
 * Reads and writes TvImage as a JSON object with file_path and vote_count keys using Moshi. The
 * options table and the two nullable delegate adapters are built once per instance. fromJson
 * matches each key name against the options by index and delegates parsing of the value, and
 * toJson writes both keys in the same order.
 */
package com.talretix.android.movieboxapp.ui.images.tvImages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "DEPRECATION",
    "unused",
)
class TvImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TvImage>() {
    /**
     * The order here sets the indices: selectName returns 0 for file_path and 1 for vote_count,
     * which are the branches fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file_path", "vote_count")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "filePath",
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "voteCount",
        )

    /**
     * The capacity of 29 equals the length of the text built here.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter")
        append('(')
        append("TvImage")
        append(')')
    }

    /**
     * A missing key leaves its field null, unknown keys are skipped together with their values,
     * and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TvImage {
        var filePath: String? = null
        var voteCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> filePath = nullableStringAdapter.fromJson(reader)
                1 -> voteCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TvImage(
            filePath = filePath,
            voteCount = voteCount,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TvImage?) {
        // A null value is rejected with an exception. To write a null TvImage, this adapter must
        // be wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_path")
        nullableStringAdapter.toJson(writer, value_.filePath)
        writer.name("vote_count")
        nullableIntAdapter.toJson(writer, value_.voteCount)
        writer.endObject()
    }
}
