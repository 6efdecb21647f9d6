/*
 * Converts Crew to and from JSON for Moshi. fromJson walks the object's keys, matches them against
 * a fixed option table, and collects each field into a nullable local. It builds Crew at the end
 * only if id was seen. toJson writes all three keys in a fixed order.
 */
package com.talretix.android.movieboxapp.ui.crew.movie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CrewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Crew>() {
  /**
   * The position of each name here is the index that selectName returns: 0 is id, 1 is
   * profile_path and 2 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "profile_path", "name")

  /**
   * One nullable String adapter serves both the profile_path and name fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profilePath")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Crew").append(')') }

  public override fun fromJson(reader: JsonReader): Crew {
    // null here means id has not been read yet, which tells an absent key apart from a read value.
    var id: Int? = null
    var profilePath: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws at once, while an absent id throws only after the
        // whole object is read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // JSON null or an absent key both leave profilePath and name null.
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
    // Repeated keys keep the last value read. For example, {"name":"A"} with no id throws a
    // missing-property error here.
    return Crew(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        profilePath = profilePath,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Crew?) {
    if (value_ == null) {
      // Null values are refused unless this adapter is wrapped with nullSafe.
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
