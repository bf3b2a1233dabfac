/*
 * Converts MarkDto to and from a JSON object with Moshi. fromJson matches each name against the
 * options table by index and decodes the value with one of four shared delegate adapters. For
 * every optional property it meets, it clears one bit in mask0. After the object ends, the mask
 * decides between calling the plain constructor and calling the Kotlin defaults constructor, which
 * is cached in constructorRef. toJson writes all 23 names in table order, so the table order, the
 * when branch numbers and the mask bits must all stay in step.
 */
package teltarel.cubox.ink.data.api

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkDto>() {
  /**
   * The position in this list is the index selectName returns. Each name's index must equal its
   * when branch number below, and index i clears bit i of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("markId", "cardId", "text",
      "matchText", "matchIndex", "noteText", "createTime", "updateTime", "startParentTagName",
      "startTextOffset", "startParentIndex", "endParentTagName", "endTextOffset", "endParentIndex",
      "seq", "type", "colorType", "sourceType", "ratio", "url", "cuboxImageUrl", "links", "status")

  /**
   * The type says non-null, but the delegate can still return null for a JSON null. fromJson turns
   * that into an error for markId.
   */
  private val markIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "markId")

  /**
   * Shared by every nullable String property, not only cardId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cardId")

  /**
   * Uses the boxed Int type so a JSON null comes back as Kotlin null. Shared by all Int?
   * properties.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "matchIndex")

  /**
   * Used only for ratio, the one Float property.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "ratio")

  /**
   * Found by reflection on the first call that needs defaults, then reused. Volatile makes a
   * stored value visible across threads, though two first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MarkDto>? = null

  override fun fromJson(reader: JsonReader): MarkDto {
    var markId: String? = null
    var cardId: String? = null
    var text: String? = null
    var matchText: String? = null
    var matchIndex: Int? = null
    var noteText: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var startParentTagName: String? = null
    var startTextOffset: Int? = null
    var startParentIndex: Int? = null
    var endParentTagName: String? = null
    var endTextOffset: Int? = null
    var endParentIndex: Int? = null
    var seq: Int? = null
    var type: Int? = null
    var colorType: Int? = null
    var sourceType: Int? = null
    var ratio: Float? = null
    var url: String? = null
    var cuboxImageUrl: String? = null
    var links: String? = null
    var status: String? = null
    // All bits start set, meaning "use the default". Bit 0 stands for markId, which has no default
    // and is never cleared.
    var mask0 = -1


    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the options index of the name, or -1 when the name is not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are skipped together with their whole value, nested objects included.
          reader.skipValue()
        }
        0 -> {
          val value = markIdAdapter.fromJson(reader)
          // A markId that is present but null fails here. One that is absent fails only after the
          // loop.
          markId = value ?: throw Util.unexpectedNull("markId", "markId", reader)
        }
        1 -> {
          cardId = stringAdapter.fromJson(reader)
          // -0x3 is ~0x2, which clears bit 1. A JSON null also clears the bit, so an explicit null
          // is passed, and it equals the default.
          mask0 = mask0 and -0x3
        }
        2 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x5
        }
        3 -> {
          matchText = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x9
        }
        4 -> {
          matchIndex = integerAdapter.fromJson(reader)
          // -0x11 is ~0x10, which clears bit 4, the bit for options index 4.
          mask0 = mask0 and -0x11
        }
        5 -> {
          noteText = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x21
        }
        6 -> {
          createTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x41
        }
        7 -> {
          updateTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x81
        }
        8 -> {
          startParentTagName = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x101
        }
        9 -> {
          startTextOffset = integerAdapter.fromJson(reader)
          mask0 = mask0 and -0x201
        }
        10 -> {
          startParentIndex = integerAdapter.fromJson(reader)
          mask0 = mask0 and -0x401
        }
        11 -> {
          endParentTagName = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x801
        }
        12 -> {
          endTextOffset = integerAdapter.fromJson(reader)
          mask0 = mask0 and -0x1001
        }
        13 -> {
          endParentIndex = integerAdapter.fromJson(reader)
          mask0 = mask0 and -0x2001
        }
        14 -> {
          seq = integerAdapter.fromJson(reader)
          mask0 = mask0 and -0x4001
        }
        15 -> {
          type = integerAdapter.fromJson(reader)
          mask0 = mask0 and -0x8001
        }
        16 -> {
          colorType = integerAdapter.fromJson(reader)
          mask0 = mask0 and -0x10001
        }
        17 -> {
          sourceType = integerAdapter.fromJson(reader)
          mask0 = mask0 and -0x20001
        }
        18 -> {
          ratio = floatAdapter.fromJson(reader)
          // -0x40001 clears bit 18. The decoded Float is passed as is.
          mask0 = mask0 and -0x40001
        }
        19 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x80001
        }
        20 -> {
          cuboxImageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x100001
        }
        21 -> {
          links = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x200001
        }
        22 -> {
          status = stringAdapter.fromJson(reader)
          // -0x400001 clears bit 22, the highest bit any property uses.
          mask0 = mask0 and -0x400001
        }
        else -> {
        }
      }
    }
    // Fails if the reader is not at the end of the object begun above.
    reader.endObject()
    // 0xff800001 has bit 0 and bits 23–31 set and bits 1–22 clear, so it matches only when all 22
    // optional names were read. If only status is missing, bit 22 stays set, the mask is
    // 0xffc00001, and the else branch runs.
    if (mask0 == 0xff800001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MarkDto(
          markId = markId ?: throw Util.missingProperty("markId", "markId", reader),
          cardId = cardId,
          text = text,
          matchText = matchText,
          matchIndex = matchIndex,
          noteText = noteText,
          createTime = createTime,
          updateTime = updateTime,
          startParentTagName = startParentTagName,
          startTextOffset = startTextOffset,
          startParentIndex = startParentIndex,
          endParentTagName = endParentTagName,
          endTextOffset = endTextOffset,
          endParentIndex = endParentIndex,
          seq = seq,
          type = type,
          colorType = colorType,
          sourceType = sourceType,
          ratio = ratio,
          url = url,
          cuboxImageUrl = cuboxImageUrl,
          links = links,
          status = status
      )
    } else {
      // Some values are missing: use the synthetic constructor that fills in the defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MarkDto> = this.constructorRef ?:
          MarkDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the looked-up constructor so later calls with missing names skip the reflection.
        this.constructorRef = it
      }
      // The arguments end with mask0, whose set bits make Kotlin substitute the declared default
      // for those parameters, and a null marker. markId is checked here as well because its bit
      // never asks for a default.
      return localConstructor.newInstance(
          markId ?: throw Util.missingProperty("markId", "markId", reader),
          cardId,
          text,
          matchText,
          matchIndex,
          noteText,
          createTime,
          updateTime,
          startParentTagName,
          startTextOffset,
          startParentIndex,
          endParentTagName,
          endTextOffset,
          endParentIndex,
          seq,
          type,
          colorType,
          sourceType,
          ratio,
          url,
          cuboxImageUrl,
          links,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MarkDto?) {
    // A null value is refused rather than written as JSON null. Wrapping with nullSafe() handles
    // that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written in options order, null ones included, each through the same
    // delegate that reads it.
    writer.name("markId")
    markIdAdapter.toJson(writer, value_.markId)
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("matchText")
    stringAdapter.toJson(writer, value_.matchText)
    writer.name("matchIndex")
    integerAdapter.toJson(writer, value_.matchIndex)
    writer.name("noteText")
    stringAdapter.toJson(writer, value_.noteText)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("startParentTagName")
    stringAdapter.toJson(writer, value_.startParentTagName)
    writer.name("startTextOffset")
    integerAdapter.toJson(writer, value_.startTextOffset)
    writer.name("startParentIndex")
    integerAdapter.toJson(writer, value_.startParentIndex)
    writer.name("endParentTagName")
    stringAdapter.toJson(writer, value_.endParentTagName)
    writer.name("endTextOffset")
    integerAdapter.toJson(writer, value_.endTextOffset)
    writer.name("endParentIndex")
    integerAdapter.toJson(writer, value_.endParentIndex)
    writer.name("seq")
    integerAdapter.toJson(writer, value_.seq)
    writer.name("type")
    integerAdapter.toJson(writer, value_.type)
    writer.name("colorType")
    integerAdapter.toJson(writer, value_.colorType)
    writer.name("sourceType")
    integerAdapter.toJson(writer, value_.sourceType)
    writer.name("ratio")
    floatAdapter.toJson(writer, value_.ratio)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("cuboxImageUrl")
    stringAdapter.toJson(writer, value_.cuboxImageUrl)
    writer.name("links")
    stringAdapter.toJson(writer, value_.links)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    // The object is closed only after all 23 name and value pairs.
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length of the result: 21 characters before the class name, 7 for
   * MarkDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MarkDto").append(')') }
}
