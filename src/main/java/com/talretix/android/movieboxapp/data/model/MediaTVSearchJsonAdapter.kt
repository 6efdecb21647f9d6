/*
 * Converts MediaTVSearch to and from JSON with the same key table and logic as the MediaSearch
 * adapter. fromJson loops over the object's keys, stores each recognised value in a local and
 * skips the rest. It then requires id and leaves every other absent key null. toJson emits the
 * keys in the order of the options list, using the JSON names rather than the property names.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaTVSearchJsonAdapter(moshi: Moshi) : JsonAdapter<MediaTVSearch>() {
  /**
   * Indexes here drive the when branches below; "id" is 0 and "name" is 6, so the list and the
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "media_type", "overview",
      "poster_path", "profile_path", "title", "name", "popularity")

  /**
   * Non-null Int delegate; a null it returns for id is turned into an unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mediaType")

  /**
   * The boxed Float type is required because popularity is nullable.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "popularity")

  /**
   * Capacity 35 fits the text exactly: 21 prefix characters, 13 for MediaTVSearch and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MediaTVSearch").append(')') }

  override fun fromJson(reader: JsonReader): MediaTVSearch {
    var id: Int? = null
    var mediaType: String? = null
    var overview: String? = null
    var posterPath: String? = null
    var profilePath: String? = null
    var title: String? = null
    var name: String? = null
    var popularity: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> mediaType = nullableStringAdapter.fromJson(reader)
        2 -> overview = nullableStringAdapter.fromJson(reader)
        3 -> posterPath = nullableStringAdapter.fromJson(reader)
        4 -> profilePath = nullableStringAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> name = nullableStringAdapter.fromJson(reader)
        7 -> popularity = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value unread and misalign the next selectName
          // call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id throws missingProperty here, after the whole object has been consumed.
    return MediaTVSearch(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        mediaType = mediaType,
        overview = overview,
        posterPath = posterPath,
        profilePath = profilePath,
        title = title,
        name = name,
        popularity = popularity
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaTVSearch?) {
    // Null input is rejected; writing a null MediaTVSearch requires wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("media_type")
    nullableStringAdapter.toJson(writer, value_.mediaType)
    writer.name("overview")
    nullableStringAdapter.toJson(writer, value_.overview)
    writer.name("poster_path")
    nullableStringAdapter.toJson(writer, value_.posterPath)
    writer.name("profile_path")
    nullableStringAdapter.toJson(writer, value_.profilePath)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("popularity")
    nullableFloatAdapter.toJson(writer, value_.popularity)
    writer.endObject()
  }
}
