/*
 * Converts CardTagCrossRefDto to and from JSON with Moshi, using one nullable String adapter for
 * all four fields. fromJson gathers fields in any order and marks each one it sees in a bitmask.
 * It calls the plain constructor when all four appeared, or else Kotlin's default-argument
 * constructor, which is looked up by reflection once and cached. toJson writes the four fields in
 * a fixed order.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardTagCrossRefDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CardTagCrossRefDto>() {
    /**
     * The order sets selectName's indexes, 0 for cardId through 3 for status; any other name gives
     * -1.
     */
    private val options: Options = Options.of("cardId", "tagId", "updateTime", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cardId")

    @Volatile
    private var constructorRef: Constructor<CardTagCrossRefDto>? = null

    override fun fromJson(reader: JsonReader): CardTagCrossRefDto {
        var cardId: String? = null
        var tagId: String? = null
        var updateTime: String? = null
        var status: String? = null
        // Each property that was read clears its bit; set bits take the constructor's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardId = nullableStringAdapter.fromJson(reader)
                    // Bits run from 0x1 to 0x8 in parameter order; a null that is read still
                    // clears its bit.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tagId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown fields are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every field appeared. With only cardId
        // read, mask0 is -2, and the reflective path fills the other three with defaults.
        if (mask0 == -16) {
            return CardTagCrossRefDto(
                cardId = cardId,
                tagId = tagId,
                updateTime = updateTime,
                status = status)
        }
        // Four String parameters, then the int mask and a marker passed as null.
        val localConstructor: Constructor<CardTagCrossRefDto> = this.constructorRef
            ?: CardTagCrossRefDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
            cardId,
            tagId,
            updateTime,
            status,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: CardTagCrossRefDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.name("tagId")
        nullableStringAdapter.toJson(writer, value_.tagId)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 40 is 21 for "GeneratedJsonAdapter(" plus 18 for the class name plus 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CardTagCrossRefDto").append(')') }
}
