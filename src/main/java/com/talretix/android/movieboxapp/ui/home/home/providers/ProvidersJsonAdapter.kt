/*
 * Converts Providers to and from JSON through Moshi's streaming reader and writer. fromJson
 * accepts keys in any order, matches each against a precomputed options table by index, keeps
 * values in nullable locals, and builds the object only after the closing brace once all three are
 * confirmed present. toJson writes the three keys in a fixed order. The Int and String adapters
 * are fetched once from the Moshi instance at construction and reused for every call.
 */
package com.talretix.android.movieboxapp.ui.home.home.providers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProvidersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Providers>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * needs the branches changed too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider_id", "logo_path",
      "provider_name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "providerId")

  /**
   * One String adapter serves both logo_path and provider_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logoPath")

  /**
   * The capacity 31 is exactly the length of GeneratedJsonAdapter(Providers): 21 + 9 + 1
   * characters.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Providers").append(')')
  }

  public override fun fromJson(reader: JsonReader): Providers {
    var providerId: Int? = null
    var logoPath: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 for a key not in the table; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
          // An explicit JSON null is rejected at once, naming both the Kotlin property and the
          // JSON key.
          0 -> providerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
              "provider_id", reader)
          1 -> logoPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoPath",
              "logo_path", reader)
          2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "provider_name", reader)
          -1 -> {
            // Both the name and its value are skipped, so unknown keys are ignored instead of
            // failing.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // These checks catch keys that never appeared at all, as opposed to keys present with null.
    if(providerId == null){ throw Util.missingProperty("providerId", "provider_id", reader) }
    if(logoPath == null){ throw Util.missingProperty("logoPath", "logo_path", reader) }
    if(name == null){ throw Util.missingProperty("name", "provider_name", reader) }
    return Providers(
        providerId = providerId,
        logoPath = logoPath,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Providers?): Unit {
    if (value_ == null) {
      // Nulls are refused here; callers must wrap the adapter in nullSafe to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider_id")
    intAdapter.toJson(writer, value_.providerId)
    writer.name("logo_path")
    stringAdapter.toJson(writer, value_.logoPath)
    writer.name("provider_name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
