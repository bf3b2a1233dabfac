/*
 * Converts GroupDto to and from JSON with one Moshi adapter per value type, each shared across the
 * fields of that type. Reading matches keys by their index in options, skips unknown keys and
 * clears one mask bit for each optional field found. groupId is required: a JSON null throws as
 * soon as it is read, and a missing key throws when the object is built. If any optional key was
 * absent, the object is built through Kotlin's defaults constructor so those fields take their
 * null defaults.
 */
package teltarel.cubox.ink.data.api

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GroupDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupDto>() {
  /**
   * selectName returns a name's index in this list, and the when branches below depend on it, so
   * reordering the list means renumbering every branch; names not in the list yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "name", "parentId",
      "coverContent", "coverType", "coverAdaptive", "isArchived", "size", "updateTime", "seq",
      "status")

  /**
   * The groupId branch checks this adapter's result for null and throws, so a JSON null never
   * reaches the constructor.
   */
  private val groupIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  /**
   * Shared by name, parentId, coverContent, updateTime and status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Uses the boxed Int type so a JSON null decodes to null; shared by coverType, size and seq.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "coverType")

  /**
   * Boxed Boolean, shared by coverAdaptive and isArchived.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "coverAdaptive")

  @Volatile
  private var constructorRef: Constructor<GroupDto>? = null

  /**
   * The capacity of 30 equals the length of the string built here.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GroupDto").append(')') }

  override fun fromJson(reader: JsonReader): GroupDto {
    var groupId: String? = null
    var name: String? = null
    var parentId: String? = null
    var coverContent: String? = null
    var coverType: Int? = null
    var coverAdaptive: Boolean? = null
    var isArchived: Boolean? = null
    var size: Int? = null
    var updateTime: String? = null
    var seq: Int? = null
    var status: String? = null
    // Bit 0 stands for groupId and is never cleared because it has no default; bits 1 to 10 follow
    // name through status in options order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // groupId
          groupId = groupIdAdapter.fromJson(reader)
          // A groupId that is present but null fails here with the reader's path; a missing
          // groupId is caught later, at construction.
          if (groupId == null) {
              throw Util.unexpectedNull("groupId", "groupId", reader)
          }

        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // parentId
          parentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // coverContent
          coverContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // coverType
          coverType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // coverAdaptive
          coverAdaptive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // isArchived
          isArchived = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // size
          size = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // updateTime
          updateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // seq
          seq = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // status
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff801 is -1 with bits 1 to 10 cleared and bit 0 left set, so all ten optional keys were
    // present. Example: an object with only groupId and name leaves the mask at 0xfffffffd and
    // takes the else branch, where the other nine fields default to null.
    if (mask0 == 0xfffff801.toInt()) {
      // All parameters with reflection-compatible Kotlin default values are either present or
      // have received a default.
      return GroupDto(
          groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
          name = name,
          parentId = parentId,
          coverContent = coverContent,
          coverType = coverType,
          coverAdaptive = coverAdaptive,
          isArchived = isArchived,
          size = size,
          updateTime = updateTime,
          seq = seq,
          status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = constructorRef ?:
          GroupDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also {
        // Caching means the reflective lookup runs once per adapter. It matches the eleven field
        // types, with boxed Int and Boolean, followed by the int mask and the marker.
        this.constructorRef = it
      }
      // Nulls passed for fields whose mask bit is set are replaced by their defaults; the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
          name,
          parentId,
          coverContent,
          coverType,
          coverAdaptive,
          isArchived,
          size,
          updateTime,
          seq,
          status,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; every key is written in declaration order, and nulls are handed to the
   * adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value: GroupDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    groupIdAdapter.toJson(writer, value.groupId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value.parentId)
    writer.name("coverContent")
    nullableStringAdapter.toJson(writer, value.coverContent)
    writer.name("coverType")
    nullableIntAdapter.toJson(writer, value.coverType)
    writer.name("coverAdaptive")
    nullableBooleanAdapter.toJson(writer, value.coverAdaptive)
    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value.isArchived)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value.size)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value.updateTime)
    writer.name("seq")
    nullableIntAdapter.toJson(writer, value.seq)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
