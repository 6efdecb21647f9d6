/*
 * Converts CastTv to and from JSON. Reading walks the object's keys and dispatches on their index
 * in options. Unknown keys are skipped, and a repeated key keeps its last value. id must be
 * present and non-null, while profile_path and name may be absent or null.
 */
package com.talretix.android.movieboxapp.ui.cast.serie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CastTvJsonAdapter(moshi: Moshi) : JsonAdapter<CastTv>() {
  /**
   * The order here sets the indices 0, 1 and 2 matched in fromJson and must stay aligned with
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "profile_path", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * A single nullable-string adapter serves both profile_path and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profilePath")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("CastTv").append(')') }

  override fun fromJson(reader: JsonReader): CastTv {
    var id: Int? = null
    var profilePath: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id throws unexpectedNull here, while an id that is missing altogether
        // throws missingProperty when the object is built below.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> profilePath = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CastTv(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        profilePath = profilePath,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: CastTv?) {
    // Nulls are rejected instead of written, so a nullable value must go through nullSafe().
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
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
