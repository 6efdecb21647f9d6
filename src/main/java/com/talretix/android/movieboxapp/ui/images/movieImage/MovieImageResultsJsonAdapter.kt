/*
 * Moshi adapter for MovieImageResults that reads and writes a single backdrops array through a
 * delegate adapter for List<MovieImage>. Every other key is skipped on read.
 */
package com.talretix.android.movieboxapp.ui.images.movieImage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MovieImageResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MovieImageResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backdrops")

  private val listOfMovieImageAdapter: JsonAdapter<List<MovieImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MovieImage::class.java),
      emptySet(), "backdrops")

  /**
   * 39 = 21 + 17 + 1, the exact length of the string built.
   */
  override fun toString(): String = buildString(39) {
  append("GeneratedJsonAdapter(").append("MovieImageResults").append(')')
}

  override fun fromJson(reader: JsonReader): MovieImageResults {
    var backdrops: List<MovieImage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit {"backdrops": null} fails here with unexpectedNull, which is separate from
          // the absent-key case below.
          backdrops = listOfMovieImageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("backdrops", "backdrops", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MovieImageResults(
        backdrops = backdrops ?: throw Util.missingProperty("backdrops", "backdrops", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MovieImageResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backdrops")
    listOfMovieImageAdapter.toJson(writer, value_.backdrops)
    writer.endObject()
  }
}
