/*
 * Converts CrewResults to and from JSON for Moshi. Only the crew key is read, and any other key is
 * skipped. The list is decoded by a List<Crew> adapter that Moshi resolves, so each element goes
 * through the Moshi adapter for Crew. A missing or null crew key fails the whole parse.
 */
package com.talretix.android.movieboxapp.ui.crew.movie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CrewResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CrewResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("crew")

  /**
   * The parameterized type makes Moshi build a list adapter that decodes each element as Crew.
   */
  private val listOfCrewAdapter: JsonAdapter<List<Crew>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Crew::class.java), emptySet(),
      "crew")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CrewResults").append(')') }

  public override fun fromJson(reader: JsonReader): CrewResults {
    var crew: List<Crew>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null crew throws here. An empty array is accepted and gives an empty list.
        0 -> crew = listOfCrewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crew", "crew",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a crew key, such as {}, throws a missing-property error rather than
    // returning an empty list.
    return CrewResults(
        crew = crew ?: throw Util.missingProperty("crew", "crew", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CrewResults?) {
    // A null CrewResults is refused unless this adapter is wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crew")
    listOfCrewAdapter.toJson(writer, value_.crew)
    writer.endObject()
  }
}
