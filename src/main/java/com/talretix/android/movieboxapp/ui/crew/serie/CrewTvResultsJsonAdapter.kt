/*
 * Reads and writes CrewTvResults as a JSON object whose only recognised key is "crew", handing the
 * list body to a Moshi adapter for List<CrewTv>. fromJson walks the object once and skips every
 * other key. It fails if "crew" is absent or null. toJson always writes exactly that one key.
 */
package com.talretix.android.movieboxapp.ui.crew.serie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CrewTvResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrewTvResults>() {
  /**
   * selectName returns 0 for "crew" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("crew")

  private val listOfCrewTvAdapter: JsonAdapter<List<CrewTv>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CrewTv::class.java), emptySet(),
      "crew")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CrewTvResults").append(')') }

  override fun fromJson(reader: JsonReader): CrewTvResults {
    var crew: List<CrewTv>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> crew = listOfCrewTvAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crew", "crew",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "crew" never appeared, crew is still null here, so construction fails with a
    // missing-property error rather than producing an empty list.
    return CrewTvResults(
        crew = crew ?: throw Util.missingProperty("crew", "crew", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CrewTvResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crew")
    listOfCrewTvAdapter.toJson(writer, value_.crew)
    writer.endObject()
  }
}
