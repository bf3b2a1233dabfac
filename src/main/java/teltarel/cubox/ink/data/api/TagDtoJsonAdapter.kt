/*
 * Converts TagDto to and from a JSON object whose seven keys match its properties. A non-null
 * String adapter serves tagId, one shared nullable String adapter serves the five text fields, and
 * a nullable Int adapter serves seq. fromJson records which optional keys it saw in a bit mask and
 * uses the direct constructor only when all six were present; otherwise it uses a cached
 * reflective handle to the defaults constructor.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TagDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TagDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tagId", "name", "color",
      "createTime", "updateTime", "seq", "status")

  private val tagIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tagId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val seqAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "seq")

  @Volatile
  private var constructorRef: Constructor<TagDto>? = null

  override fun fromJson(reader: JsonReader): TagDto {
    var tagId: String? = null
    var name: String? = null
    var color: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var seq: Int? = null
    var status: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for tagId fails here with unexpectedNull, while an absent tagId is only
        // caught after the loop by missingProperty; tagId clears no mask bit because it has no
        // default.
        0 -> tagId = tagIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagId", "tagId",
            reader)
        1 -> {
          name = stringAdapter.fromJson(reader)
          // Optional fields use bits 1 to 6, matching their constructor positions after tagId, so
          // name clears bit 1.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          createTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          updateTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          seq = seqAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 has bits 1 to 6 clear; with only tagId and name present the mask is -1 & ~2 =
    // 0xfffffffd, so the reflective branch runs and color through status take their defaults.
    if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagDto(
          tagId = tagId ?: throw Util.missingProperty("tagId", "tagId", reader),
          name = name,
          color = color,
          createTime = createTime,
          updateTime = updateTime,
          seq = seq,
          status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TagDto> = this.constructorRef ?:
          TagDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The handle is stored in the volatile field and reused on later calls; the trailing mask
      // and null marker are the extra parameters of the Kotlin defaults constructor.
      return localConstructor.newInstance(
          tagId ?: throw Util.missingProperty("tagId", "tagId", reader),
          name,
          color,
          createTime,
          updateTime,
          seq,
          status,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null TagDto instead of writing JSON null; nullable properties are passed to their
   * adapters, and whether a null is emitted depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TagDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagId")
    tagIdAdapter.toJson(writer, value_.tagId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("seq")
    seqAdapter.toJson(writer, value_.seq)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("TagDto").append(')') }
}
