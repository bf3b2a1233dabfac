/*
 * Converts MarkCreateMarkDto to and from JSON objects with Moshi. fromJson reads keys in any order
 * into local variables and clears one mask bit for each optional key it sees. If every optional
 * key appeared, it calls the primary constructor; otherwise it passes the mask to Kotlin's
 * synthetic defaults constructor, found by reflection and cached in constructorRef. markId is the
 * one required field: a JSON null for it fails while reading, and its absence fails after the
 * object ends. toJson writes every field under its JSON key in declaration order.
 */
package teltarel.cubox.ink.data.api

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class MarkCreateMarkDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarkCreateMarkDto>() {
  /**
   * selectName returns a key's position in this list, or -1 for any other key. The order must
   * match the branch numbers in fromJson and the mask bit each branch clears; for example "text"
   * is index 2 and clears bit 2.
   */
  private val options: Options = Options.of("markID", "cardId", "text",
      "matchText", "matchIndex", "noteText", "createTime", "updateTime", "startParentTagName",
      "startTextOffset", "startParentIndex", "endParentTagName", "endTextOffset", "endParentIndex",
      "seq", "type", "colorType", "sourceType", "ratio", "url", "cuboxImageUrl", "links")

  /**
   * Non-null String adapter kept for markId; the eleven optional String fields share
   * nullableStringAdapter.
   */
  private val markIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "markId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardId")

  /**
   * Uses the boxed Integer type so a JSON null maps to a Kotlin null; one instance serves all nine
   * Int? fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "matchIndex")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "ratio")

  @Volatile
  private var constructorRef: Constructor<MarkCreateMarkDto>? = null


  override fun fromJson(reader: JsonReader): MarkCreateMarkDto {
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
    // Starts with all 32 bits set, and bit n is cleared when the key at option index n is read,
    // for n from 1 to 21. Bit 0 belongs to markId, which has no default, so it is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for markID throws here, naming both the property and the JSON key,
        // before the missing-property check is reached.
        0 -> markId = markIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markId",
            "markID", reader)
        1 -> {
          cardId = nullableStringAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1, marking cardId as supplied even when its JSON value is null;
          // a repeated key overwrites the value and clears the same bit again.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          matchText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          matchIndex = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          noteText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          updateTime = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          startParentTagName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          startTextOffset = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          startParentIndex = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          endParentTagName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          endTextOffset = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          endParentIndex = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          seq = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          colorType = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          sourceType = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
          ratio = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfff7ffff.toInt()
        }
        20 -> {
          cuboxImageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffefffff.toInt()
        }
        21 -> {
          links = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffdfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffc00001 is the mask with bits 1 to 21 cleared and bit 0 plus bits 22 to 31 still set,
    // which happens only when all 21 optional keys were present. An object missing just "links"
    // leaves bit 21 set and takes the reflective path.
    if (mask == 0xffc00001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MarkCreateMarkDto(
          markId = markId ?: throw Util.missingProperty("markId", "markID", reader),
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
          links = links
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (defaults = int, DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<MarkCreateMarkDto> = this.constructorRef ?:
          MarkCreateMarkDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Float::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor so the getDeclaredConstructor lookup, with 22 property types,
          // the int mask and the marker type, is not repeated on later reads.
          this.constructorRef = it
        }
      // In the mask, a set bit tells the synthetic constructor to use the declared default for
      // that argument and ignore the null passed. For example, JSON with only markID and text
      // clears just bit 2, so every other optional property gets its default. The trailing null
      // fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          markId ?: throw Util.missingProperty("markId", "markID", reader),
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
          mask,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null, so nullable output needs a nullSafe()
   * wrapper around this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: MarkCreateMarkDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Uses "markID", the same key fromJson matches, so a read followed by a write keeps that
    // spelling.
    writer.name("markID")
    markIdAdapter.toJson(writer, value_.markId)
    writer.name("cardId")
    // Optional fields are written even when null, and whether such a pair appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.cardId)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("matchText")
    nullableStringAdapter.toJson(writer, value_.matchText)
    writer.name("matchIndex")
    nullableIntAdapter.toJson(writer, value_.matchIndex)
    writer.name("noteText")
    nullableStringAdapter.toJson(writer, value_.noteText)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.name("startParentTagName")
    nullableStringAdapter.toJson(writer, value_.startParentTagName)
    writer.name("startTextOffset")
    nullableIntAdapter.toJson(writer, value_.startTextOffset)
    writer.name("startParentIndex")
    nullableIntAdapter.toJson(writer, value_.startParentIndex)
    writer.name("endParentTagName")
    nullableStringAdapter.toJson(writer, value_.endParentTagName)
    writer.name("endTextOffset")
    nullableIntAdapter.toJson(writer, value_.endTextOffset)
    writer.name("endParentIndex")
    nullableIntAdapter.toJson(writer, value_.endParentIndex)
    writer.name("seq")
    nullableIntAdapter.toJson(writer, value_.seq)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("colorType")
    nullableIntAdapter.toJson(writer, value_.colorType)
    writer.name("sourceType")
    nullableIntAdapter.toJson(writer, value_.sourceType)
    writer.name("ratio")
    nullableFloatAdapter.toJson(writer, value_.ratio)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("cuboxImageUrl")
    nullableStringAdapter.toJson(writer, value_.cuboxImageUrl)
    writer.name("links")
    nullableStringAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 characters of "GeneratedJsonAdapter(", 17 of
   * "MarkCreateMarkDto" and 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MarkCreateMarkDto").append(')') }
}
