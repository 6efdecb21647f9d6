/*
 * Reads and writes CreditTv as a JSON object with keys id, poster_path and name, mapping
 * poster_path to posterPath. fromJson accepts the fields in any order and skips unknown keys. It
 * requires id, while both strings may be null or absent.
 */
package com.talretix.android.movieboxapp.ui.creditTv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CreditTvJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditTv>() {
  /**
   * selectName returns 0, 1 or 2 in this key order, so the when branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "poster_path", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "posterPath")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CreditTv").append(')') }

  public override fun fromJson(reader: JsonReader): CreditTv {
    var id: Int? = null
    var posterPath: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id is rejected here. A missing id is rejected only after the loop ends.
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
    // For {"id": 5, "extra": 1} the result is CreditTv(5, null, null). Without id it throws.
    return CreditTv(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        posterPath = posterPath,
        name = name,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreditTv?) {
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
