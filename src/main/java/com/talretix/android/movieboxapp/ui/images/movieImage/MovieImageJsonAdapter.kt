/*
 * Converts MovieImage to and from JSON with Moshi, mapping the keys file_path and vote_count to
 * filePath and voteCount. Each value is read and written through a nullable delegate adapter taken
 * from the Moshi instance.
 */
package com.talretix.android.movieboxapp.ui.images.movieImage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MovieImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MovieImage>() {
  /**
   * selectName returns the position in this list, so 0 means file_path and 1 means vote_count, and
   * the when below relies on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("file_path", "vote_count")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "filePath")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "voteCount")

  /**
   * The capacity 32 is the exact length of the result, 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
  append("GeneratedJsonAdapter(").append("MovieImage").append(')')
}

  override fun fromJson(reader: JsonReader): MovieImage {
    // Keys absent from the JSON leave these null, so {} decodes to MovieImage(filePath = null,
    // voteCount = null).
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
    return MovieImage(
        filePath = filePath,
        voteCount = voteCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: MovieImage?) {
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
