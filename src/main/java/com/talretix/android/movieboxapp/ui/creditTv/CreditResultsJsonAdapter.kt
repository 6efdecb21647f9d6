/*
 * Converts CreditResults to and from a JSON object whose only field, cast, is parsed by a Moshi
 * adapter for List<CreditTv>. While reading, an explicit JSON null for cast throws at once. An
 * object without cast throws after the closing brace is consumed. Writing emits the single cast
 * key and refuses a null value.
 */
package com.talretix.android.movieboxapp.ui.creditTv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// ktlint-disable
// @formatter:off
class CreditResultsJsonAdapter(moshi: Moshi) : JsonAdapter<CreditResults>() {
public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("CreditResults").append(')') }
private val options: JsonReader.Options = JsonReader.Options.of("cast")

private val listOfCreditTvAdapter: JsonAdapter<List<CreditTv>> =
moshi.adapter(Types.newParameterizedType(List::class.java, CreditTv::class.java), emptySet(),
    "cast")


public override fun fromJson(reader: JsonReader): CreditResults {
var cast: List<CreditTv>? = null
reader.beginObject()
while (reader.hasNext()) {
    when (reader.selectName(this.options)) {
        // If cast appears twice, the later array replaces the earlier one, and keys other than
        // cast are dropped by the -1 branch.
        0 -> cast = this.listOfCreditTvAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cast", "cast", reader)
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
    }
}
reader.endObject()
return CreditResults(
    cast =
        cast
         ?: throw Util.missingProperty("cast", "cast", reader)
    )
}

public override fun toJson(writer: JsonWriter, value: CreditResults?): Unit {
if (value == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
}

writer.beginObject()
writer.name("cast")
this.listOfCreditTvAdapter.toJson(writer, value.cast)
writer.endObject()
}
}
