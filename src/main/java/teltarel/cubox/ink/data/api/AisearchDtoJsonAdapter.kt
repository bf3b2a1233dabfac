/*
 * Converts AisearchDto to and from JSON with Moshi. fromJson reads the object's names in any order
 * into locals and clears one bitmask bit for each optional field it sees. It then calls the plain
 * constructor when all five optional fields appeared, or else Kotlin's default-argument
 * constructor, which is looked up by reflection once and cached in constructorRef. toJson writes
 * all six fields in a fixed order through the same per-type adapters.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AisearchDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AisearchDto>() {
    /**
     * The order of these names sets the indexes selectName returns: 0 for savedSearchId through 5
     * for status, and -1 for any other name.
     */
    private val options: Options = Options.of("savedSearchId", "name", "updateTime", "seq",
            "showStar", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "savedSearchId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Integer type lets this adapter yield null for seq and showStar.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "seq")

    @Volatile
    private var constructorRef: Constructor<AisearchDto>? = null

    override fun fromJson(reader: JsonReader): AisearchDto {
        var savedSearchId: String? = null
        var name: String? = null
        var updateTime: String? = null
        var seq: Int? = null
        var showStar: Int? = null
        var status: String? = null
        // Each optional property that was read clears its bit; set bits take the constructor's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for savedSearchId throws here at once, while an absent savedSearchId
                // is reported only after the whole object is read.
                0 -> savedSearchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "savedSearchId", "savedSearchId", reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    seq = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    showStar = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown names are dropped along with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 0x2 through 0x20 cleared, so every optional field appeared; a
        // repeated name clears the same bit again and its later value wins. Example:
        // {"savedSearchId":"a","seq":3} leaves mask0 at -9 and takes the reflective path, with
        // defaults for the other four.
        if (mask0 == -63) {
            return AisearchDto(
                savedSearchId = savedSearchId ?: throw Util.missingProperty("savedSearchId",
                        "savedSearchId", reader),
                name = name,
                updateTime = updateTime,
                seq = seq,
                showStar = showStar,
                status = status)
        }
        // Kotlin's default-argument constructor takes the six properties, then the int mask, then
        // a marker passed as null.
        val localConstructor: Constructor<AisearchDto> = this.constructorRef
            ?: AisearchDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
            savedSearchId ?: throw Util.missingProperty("savedSearchId", "savedSearchId", reader),
            name,
            updateTime,
            seq,
            showStar,
            status,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: AisearchDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("savedSearchId")
        stringAdapter.toJson(writer, value_.savedSearchId)
        // Null optional fields are still written; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("seq")
        nullableIntAdapter.toJson(writer, value_.seq)
        writer.name("showStar")
        nullableIntAdapter.toJson(writer, value_.showStar)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 characters for "GeneratedJsonAdapter(", 11 for the class name and
     * 1 for ')'.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AisearchDto").append(')') }
}
