/*
 * Converts SummaryDto to and from a JSON object with nine optional keys. fromJson records in an
 * int bit mask which keys it saw. When all nine were present it calls the primary constructor;
 * otherwise it calls a reflected constructor that fills the unseen ones with their defaults. That
 * constructor is looked up once and cached. toJson writes every property in a fixed order, unknown
 * keys are skipped, and JSON null is accepted for every field.
 */
package teltarel.cubox.ink.data.api

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SummaryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryDto>() {
    /**
     * The order of these names fixes the indices that selectName returns. Those indices must match
     * the numbered branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "idStr",
        "summaryId",
        "cardId",
        "engineId",
        "content",
        "genStatus",
        "createTime",
        "updateTime",
        "status",
    )

    /**
     * One nullable String adapter serves all eight string properties; it is requested once, under
     * the name idStr.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idStr")
    private val genStatusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "genStatus")

    /**
     * Caches the defaults constructor. Volatile makes a write from one thread visible to the
     * others, and concurrent first calls may each look it up before one assignment sticks.
     */
    @Volatile
    private var constructorRef: Constructor<SummaryDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SummaryDto)"

    override fun fromJson(reader: JsonReader): SummaryDto {
        var idStr: String? = null
        var summaryId: String? = null
        var cardId: String? = null
        var engineId: String? = null
        var content: String? = null
        var genStatus: Int? = null
        var createTime: String? = null
        var updateTime: String? = null
        var status: String? = null
        // Starts with all 32 bits set. Reading the field at index i clears bit i, so a bit still
        // set in the low nine means that parameter was never supplied.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null still clears its bit, so the field counts as
                    // supplied and is passed as null rather than as its default.
                    idStr = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    summaryId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    cardId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    engineId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    content = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    genStatus = genStatusAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    createTime = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Drops an unknown key together with its whole value, nested objects or arrays
                    // included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing all nine low bits gives 0xfffffe00, which means every key was present, so the
        // ordinary constructor is enough. For example, a body with only idStr and content leaves
        // the mask at 0xffffffee and takes the reflective path.
        if (mask == 0xfffffe00.toInt()) {
            return SummaryDto(
                idStr,
                summaryId,
                cardId,
                engineId,
                content,
                genStatus,
                createTime,
                updateTime,
                status,
            )
        }

        // The Kotlin defaults constructor takes the nine values, then the mask, whose set bits
        // select default values, then a DefaultConstructorMarker slot that is passed as null.
        val localConstructor = constructorRef ?: SummaryDto::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
            .also { constructorRef = it }

        return localConstructor.newInstance(
            idStr,
            summaryId,
            cardId,
            engineId,
            content,
            genStatus,
            createTime,
            updateTime,
            status,
            mask,
            null,
        )
    }

    /**
     * Writes all nine names even when a value is null; whether those nulls reach the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SummaryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("idStr")
        stringAdapter.toJson(writer, value.idStr)

        writer.name("summaryId")
        stringAdapter.toJson(writer, value.summaryId)

        writer.name("cardId")
        stringAdapter.toJson(writer, value.cardId)

        writer.name("engineId")
        stringAdapter.toJson(writer, value.engineId)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("genStatus")
        genStatusAdapter.toJson(writer, value.genStatus)

        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)

        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.endObject()
    }
}
