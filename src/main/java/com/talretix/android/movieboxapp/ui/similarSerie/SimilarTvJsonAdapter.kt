/*
 * Reads and writes SimilarTv as a JSON object with the keys id, poster_path and name through
 * Moshi. Int and nullable String values go to adapters taken from the Moshi instance. options lets
 * the reader match keys by index instead of comparing strings.
 */
package com.talretix.android.movieboxapp.ui.similarSerie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SimilarTvJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimilarTv>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "poster_path", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "posterPath")

  /**
   * The capacity 31 is exactly the length of GeneratedJsonAdapter(SimilarTv): 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SimilarTv").append(')')
  }

  override fun fromJson(reader: JsonReader): SimilarTv {
    var id: Int? = null
    var posterPath: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 id, 1 poster_path, 2 name) or -1 for any
      // other key. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> posterPath = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id fails here, while an explicit null id already failed in the loop. An absent
    // poster_path or name becomes null.
    return SimilarTv(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        posterPath = posterPath,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: SimilarTv?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("poster_path")
    nullableStringAdapter.toJson(writer, value_.posterPath)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
