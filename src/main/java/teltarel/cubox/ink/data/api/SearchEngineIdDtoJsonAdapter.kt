/*
 * Reads a JSON object whose one required key, userSearchEngineID, must hold a non-null string, and
 * writes a SearchEngineIdDto back out as that same one-key object.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchEngineIdDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchEngineIdDto>() {
    /**
     * selectName returns index 0 for userSearchEngineID, which matches the 0 branch in fromJson;
     * any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userSearchEngineID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userSearchEngineID")

    override fun toString(): String = "GeneratedJsonAdapter(SearchEngineIdDto)"

    override fun fromJson(reader: JsonReader): SearchEngineIdDto {
        var userSearchEngineID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here fails at once, reporting the property name and the reader path.
                // It is not left for the missing-key check below.
                0 -> userSearchEngineID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSearchEngineID", "userSearchEngineID", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, construction fails with missingProperty, so an empty object
        // {} is rejected.
        return SearchEngineIdDto(
            userSearchEngineID = userSearchEngineID ?: throw Util.missingProperty("userSearchEngineID", "userSearchEngineID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchEngineIdDto?) {
        // Calling this with null throws unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userSearchEngineID")
        this.stringAdapter.toJson(writer, value.userSearchEngineID)
        writer.endObject()
    }
}
