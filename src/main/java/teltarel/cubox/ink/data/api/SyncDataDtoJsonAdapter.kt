/*
 * Converts SyncDataDto to and from a JSON object with two string keys and seven page keys. Each
 * page is parsed through its own adapter, built for SyncPageDto of the matching record type.
 * fromJson tracks in a bit mask which keys appeared. It calls the primary constructor when all
 * nine appeared, and otherwise a cached reflected constructor that supplies defaults for the rest.
 * toJson writes every key in a fixed order, unknown keys are skipped, and JSON null is accepted
 * for every property.
 */
package teltarel.cubox.ink.data.api

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SyncDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyncDataDto>() {
    /**
     * The indices 0 to 8 that selectName returns follow this order. They must stay aligned with
     * the branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serverUpdateTime",
        "syncId",
        "savedSearch",
        "group",
        "tag",
        "card",
        "cardTag",
        "mark",
        "summary",
    )

    /**
     * Serves both serverUpdateTime and syncId, since both are nullable strings.
     */
    private val serverUpdateTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serverUpdateTime")
    /**
     * Types.newParameterizedType carries the element type into the lookup, so Moshi can resolve an
     * adapter for the records list's element type. Each of the seven page adapters is built the
     * same way with its own type.
     */
    private val savedSearchAdapter: JsonAdapter<SyncPageDto<AisearchDto>?> = moshi.adapter(
        Types.newParameterizedType(SyncPageDto::class.java, AisearchDto::class.java),
        emptySet(),
        "savedSearch",
    )
    private val groupAdapter: JsonAdapter<SyncPageDto<GroupDto>?> = moshi.adapter(
        Types.newParameterizedType(SyncPageDto::class.java, GroupDto::class.java),
        emptySet(),
        "group",
    )
    private val tagAdapter: JsonAdapter<SyncPageDto<TagDto>?> = moshi.adapter(
        Types.newParameterizedType(SyncPageDto::class.java, TagDto::class.java),
        emptySet(),
        "tag",
    )
    private val cardAdapter: JsonAdapter<SyncPageDto<SearchEngineDto>?> = moshi.adapter(
        Types.newParameterizedType(SyncPageDto::class.java, SearchEngineDto::class.java),
        emptySet(),
        "card",
    )
    private val cardTagAdapter: JsonAdapter<SyncPageDto<CardTagCrossRefDto>?> = moshi.adapter(
        Types.newParameterizedType(SyncPageDto::class.java, CardTagCrossRefDto::class.java),
        emptySet(),
        "cardTag",
    )
    private val markAdapter: JsonAdapter<SyncPageDto<MarkDto>?> = moshi.adapter(
        Types.newParameterizedType(SyncPageDto::class.java, MarkDto::class.java),
        emptySet(),
        "mark",
    )
    private val summaryAdapter: JsonAdapter<SyncPageDto<SummaryDto>?> = moshi.adapter(
        Types.newParameterizedType(SyncPageDto::class.java, SummaryDto::class.java),
        emptySet(),
        "summary",
    )

    /**
     * Holds the defaults constructor after its first lookup. Volatile publishes the write across
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SyncDataDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SyncDataDto)"

    override fun fromJson(reader: JsonReader): SyncDataDto {
        var serverUpdateTime: String? = null
        var syncId: String? = null
        var savedSearch: SyncPageDto<AisearchDto>? = null
        var group: SyncPageDto<GroupDto>? = null
        var tag: SyncPageDto<TagDto>? = null
        var card: SyncPageDto<SearchEngineDto>? = null
        var cardTag: SyncPageDto<CardTagCrossRefDto>? = null
        var mark: SyncPageDto<MarkDto>? = null
        var summary: SyncPageDto<SummaryDto>? = null
        // All bits are set at the start. Each key read clears its own bit, from bit 0 for
        // serverUpdateTime through bit 8 for summary, so the low bits left set name the absent
        // keys. A key sent as JSON null still counts as read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serverUpdateTime = serverUpdateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    syncId = serverUpdateTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    savedSearch = savedSearchAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    group = groupAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    tag = tagAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    card = cardAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    cardTag = cardTagAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    mark = markAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    summary = summaryAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Skips the unrecognised name and its whole value, nested structure included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 is -1 with bits 0 to 8 cleared, and it is reached only when every key was
        // read. A body holding only syncId and card leaves the mask at 0xffffffdd and goes to the
        // reflective constructor.
        if (mask == 0xfffffe00.toInt()) {
            return SyncDataDto(
                serverUpdateTime,
                syncId,
                savedSearch,
                group,
                tag,
                card,
                cardTag,
                mark,
                summary,
            )
        }

        // Resolved by parameter types: the nine property types, then the int mask and the
        // DefaultConstructorMarker. The page parameters are matched by the raw SyncPageDto class,
        // since generic type arguments are erased at runtime.
        val localConstructor = constructorRef ?: SyncDataDto::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                SyncPageDto::class.java,
                SyncPageDto::class.java,
                SyncPageDto::class.java,
                SyncPageDto::class.java,
                SyncPageDto::class.java,
                SyncPageDto::class.java,
                SyncPageDto::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
            .also { constructorRef = it }

        // Set mask bits tell the constructor which parameters to replace with their declared
        // defaults; the marker argument is passed as null.
        return localConstructor.newInstance(
            serverUpdateTime,
            syncId,
            savedSearch,
            group,
            tag,
            card,
            cardTag,
            mark,
            summary,
            mask,
            null,
        )
    }

    /**
     * Throws on a null value unless the adapter is wrapped with nullSafe(). Otherwise each
     * property is written under its name, nulls included, subject to the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: SyncDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("serverUpdateTime")
        serverUpdateTimeAdapter.toJson(writer, value.serverUpdateTime)

        writer.name("syncId")
        serverUpdateTimeAdapter.toJson(writer, value.syncId)

        writer.name("savedSearch")
        savedSearchAdapter.toJson(writer, value.savedSearch)

        writer.name("group")
        groupAdapter.toJson(writer, value.group)

        writer.name("tag")
        tagAdapter.toJson(writer, value.tag)

        writer.name("card")
        cardAdapter.toJson(writer, value.card)

        writer.name("cardTag")
        cardTagAdapter.toJson(writer, value.cardTag)

        writer.name("mark")
        markAdapter.toJson(writer, value.mark)

        writer.name("summary")
        summaryAdapter.toJson(writer, value.summary)

        writer.endObject()
    }
}
