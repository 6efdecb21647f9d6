/*
 * Converts CastTvResults to and from JSON. Only the cast key is read; every other key is skipped
 * along with its value. Each list element is delegated to the CastTv adapter obtained from Moshi.
 */
package com.talretix.android.movieboxapp.ui.cast.serie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CastTvResultsJsonAdapter(moshi: Moshi) : JsonAdapter<CastTvResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cast")

  /**
   * The parameterized List<CastTv> type makes Moshi build its list adapter, which parses each
   * element with the CastTv adapter.
   */
  private val listOfCastTvAdapter: JsonAdapter<List<CastTv>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CastTv::class.java), emptySet(),
      "cast")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CastTvResults").append(')') }

  override fun fromJson(reader: JsonReader): CastTvResults {
    var cast: List<CastTv>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A cast that is null in the JSON throws here, while a cast key that is absent throws
        // missingProperty below. An empty array is accepted and gives an empty list.
        0 -> cast = listOfCastTvAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cast",
            "cast", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CastTvResults(
        cast = cast ?: throw Util.missingProperty("cast", "cast", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CastTvResults?) {
    // Like the CastTv adapter, this refuses a null value unless it is wrapped with nullSafe().
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("cast")
    listOfCastTvAdapter.toJson(writer, value_.cast)
    writer.endObject()
  }
}
