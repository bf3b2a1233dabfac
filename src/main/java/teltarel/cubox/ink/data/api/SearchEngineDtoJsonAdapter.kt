/*
 * Converts JSON objects to and from SearchEngineDto values for Moshi. fromJson reads the object's
 * names through a fixed Options table and keeps each value in a local variable. It also records in
 * a bit mask which optional properties appeared. It then builds the DTO through the ordinary
 * constructor when all of them appeared, or otherwise through a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes every property back in the same order,
 * and four type adapters taken from Moshi at construction do all value-level reading and writing.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to look up the type adapters held in the fields below; it keeps no
 * reference to it afterwards.
 */
class SearchEngineDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchEngineDto>() {
  /**
   * Each name's position here is the index selectName returns, and fromJson's when branches and
   * mask bits rely on it; for example "title" is index 1 and clears bit 1. Reordering this list
   * without renumbering the branches and masks would route values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardId", "title", "description",
      "url", "domain", "snapKey", "content", "contentId", "articleName", "coverKey", "articleURL",
      "littleIcon", "isArchived", "hasStar", "hasMark", "isRead", "groupId", "groupName",
      "createTime", "updateTime", "status", "type", "isParsed", "inBlackOrWhiteList",
      "articleWordCount", "byline", "resourceKey", "articleReadLine", "articleTotalLine")

  /**
   * One adapter serves every nullable String property, not just title; the trailing name only
   * labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * javaObjectType requests the boxed Boolean adapter, which is null-safe, so a JSON null decodes
   * to null instead of failing as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isArchived")

  /**
   * Boxed Integer adapter shared by type, articleWordCount, articleReadLine and articleTotalLine,
   * so a JSON null decodes to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * Typed non-null, yet the String adapter Moshi returns accepts JSON null, which is why fromJson
   * checks its result for cardId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cardId")

  @Volatile
  private var constructorRef: Constructor<SearchEngineDto>? = null

  /**
   * Expects the reader at the start of a JSON object and consumes the whole object. Throws if
   * cardId is absent or null.
   */
  override fun fromJson(reader: JsonReader): SearchEngineDto {
    var _reader: JsonReader = reader
    var cardId: String? = null
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var domain: String? = null
    var snapKey: String? = null
    var content: String? = null
    var contentId: String? = null
    var articleName: String? = null
    var coverKey: String? = null
    var articleURL: String? = null
    var littleIcon: String? = null
    var isArchived: Boolean? = null
    var hasStar: Boolean? = null
    var hasMark: Boolean? = null
    var isRead: Boolean? = null
    var groupId: String? = null
    var groupName: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var status: String? = null
    var type: Int? = null
    var isParsed: Boolean? = null
    var inBlackOrWhiteList: Boolean? = null
    var articleWordCount: Int? = null
    var byline: String? = null
    var resourceKey: String? = null
    var articleReadLine: Int? = null
    var articleTotalLine: Int? = null
    // Bits 1 to 28 stand for the optional properties in Options order and start set, meaning "use
    // the default"; reading a property clears its bit. Bit 0 (cardId) and bits 29 to 31 are never
    // cleared. A key present with JSON null still clears its bit, so that property receives null
    // rather than its default.
    var mask0 = -1
    _reader.beginObject()
    while (_reader.hasNext()) {
      // selectName returns the Options index of the next name, or -1 for a name not in the table.
      // If a name occurs twice, the later value overwrites the earlier one.
      when (_reader.selectName(options)) {
        // cardId has no default and no mask bit. A JSON null fails here at once with
        // unexpectedNull, while an absent key is caught after the loop by missingProperty.
        0 ->
          // cardId
          cardId = stringAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("cardId", "cardId", _reader)

        1 -> {
          // title
          title = nullableStringAdapter.fromJson(_reader)
          // 0xFFFFFFFD is all ones except bit 1, so this clears only title's bit. Each later
          // branch clears the bit equal to its index in the same way; for example index 12 uses
          // 0xFFFFEFFF.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }

        2 -> {
          // description
          description = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }

        3 -> {
          // url
          url = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }

        4 -> {
          // domain
          domain = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }

        5 -> {
          // snapKey
          snapKey = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }

        6 -> {
          // content
          content = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }

        7 -> {
          // contentId
          contentId = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }

        8 -> {
          // articleName
          articleName = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }

        9 -> {
          // coverKey
          coverKey = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }

        10 -> {
          // articleURL
          articleURL = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }

        11 -> {
          // littleIcon
          littleIcon = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }

        12 -> {
          // isArchived
          isArchived = nullableBooleanAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }

        13 -> {
          // hasStar
          hasStar = nullableBooleanAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }

        14 -> {
          // hasMark
          hasMark = nullableBooleanAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }

        15 -> {
          // isRead
          isRead = nullableBooleanAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFF7FFF.toInt()
        }

        16 -> {
          // groupId
          groupId = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFEFFFF.toInt()
        }

        17 -> {
          // groupName
          groupName = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFDFFFF.toInt()
        }

        18 -> {
          // createTime
          createTime = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFFBFFFF.toInt()
        }

        19 -> {
          // updateTime
          updateTime = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFF7FFFF.toInt()
        }

        20 -> {
          // status
          status = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFEFFFFF.toInt()
        }

        21 -> {
          // type
          type = nullableIntAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFDFFFFF.toInt()
        }

        22 -> {
          // isParsed
          isParsed = nullableBooleanAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFFBFFFFF.toInt()
        }

        23 -> {
          // inBlackOrWhiteList
          inBlackOrWhiteList = nullableBooleanAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFF7FFFFF.toInt()
        }

        24 -> {
          // articleWordCount
          articleWordCount = nullableIntAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFEFFFFFF.toInt()
        }

        25 -> {
          // byline
          byline = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFDFFFFFF.toInt()
        }

        26 -> {
          // resourceKey
          resourceKey = nullableStringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xFBFFFFFF.toInt()
        }

        27 -> {
          // articleReadLine
          articleReadLine = nullableIntAdapter.fromJson(_reader)
          mask0 = mask0 and 0xF7FFFFFF.toInt()
        }

        28 -> {
          // articleTotalLine
          articleTotalLine = nullableIntAdapter.fromJson(_reader)
          // Index 28 is the last optional property, so bit 28 is the highest bit this loop can
          // clear.
          mask0 = mask0 and 0xEFFFFFFF.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // An unknown name is skipped together with its value, including nested objects and
          // arrays, so extra fields do not make parsing fail.
          _reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; the mask is tested only after the whole object has been read.
    _reader.endObject()
    // 0xE0000001 is the mask with bits 1 to 28 all cleared, meaning every optional property
    // appeared, so the ordinary constructor can be called without reflection. Example:
    // {"cardId":"a","title":"t"} leaves mask0 at 0xFFFFFFFD, which fails this test and takes the
    // else branch.
    if (mask0 == 0xE0000001.toInt()) {
      return SearchEngineDto(
          cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", _reader),
          title = title,
          description = description,
          url = url,
          domain = domain,
          snapKey = snapKey,
          content = content,
          contentId = contentId,
          articleName = articleName,
          coverKey = coverKey,
          articleURL = articleURL,
          littleIcon = littleIcon,
          isArchived = isArchived,
          hasStar = hasStar,
          hasMark = hasMark,
          isRead = isRead,
          groupId = groupId,
          groupName = groupName,
          createTime = createTime,
          updateTime = updateTime,
          status = status,
          type = type,
          isParsed = isParsed,
          inBlackOrWhiteList = inBlackOrWhiteList,
          articleWordCount = articleWordCount,
          byline = byline,
          resourceKey = resourceKey,
          articleReadLine = articleReadLine,
          articleTotalLine = articleTotalLine
      )
    } else {
      // The parameter list is the 29 property types in declaration order, then a primitive int
      // mask and the marker type; this matches the constructor Kotlin generates for default
      // arguments. It must stay in step with SearchEngineDto's properties, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<SearchEngineDto> = this.constructorRef ?:
          SearchEngineDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the constructor so later calls skip the reflective lookup.
        this.constructorRef = it
      }
      // Passing mask0 makes the constructor use a property's declared default wherever its bit is
      // still set. The trailing null fills the marker parameter. cardId is checked again here
      // because the mask does not cover it.
      return localConstructor.newInstance(
          cardId ?: throw Util.missingProperty("cardId", "cardId", _reader),
          title,
          description,
          url,
          domain,
          snapKey,
          content,
          contentId,
          articleName,
          coverKey,
          articleURL,
          littleIcon,
          isArchived,
          hasStar,
          hasMark,
          isRead,
          groupId,
          groupName,
          createTime,
          updateTime,
          status,
          type,
          isParsed,
          inBlackOrWhiteList,
          articleWordCount,
          byline,
          resourceKey,
          articleReadLine,
          articleTotalLine,
          mask0,
          null
      )
    }
  }

  /**
   * For a non-null value, writes all 29 names in Options order. The writer's serializeNulls
   * setting decides whether null properties appear as JSON null or are left out.
   */
  override fun toJson(writer: JsonWriter, value_: SearchEngineDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("domain")
    nullableStringAdapter.toJson(writer, value_.domain)
    writer.name("snapKey")
    nullableStringAdapter.toJson(writer, value_.snapKey)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("contentId")
    nullableStringAdapter.toJson(writer, value_.contentId)
    writer.name("articleName")
    nullableStringAdapter.toJson(writer, value_.articleName)
    writer.name("coverKey")
    nullableStringAdapter.toJson(writer, value_.coverKey)
    writer.name("articleURL")
    nullableStringAdapter.toJson(writer, value_.articleURL)
    writer.name("littleIcon")
    nullableStringAdapter.toJson(writer, value_.littleIcon)
    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value_.isArchived)
    writer.name("hasStar")
    nullableBooleanAdapter.toJson(writer, value_.hasStar)
    writer.name("hasMark")
    nullableBooleanAdapter.toJson(writer, value_.hasMark)
    writer.name("isRead")
    nullableBooleanAdapter.toJson(writer, value_.isRead)
    writer.name("groupId")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("groupName")
    nullableStringAdapter.toJson(writer, value_.groupName)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("isParsed")
    nullableBooleanAdapter.toJson(writer, value_.isParsed)
    writer.name("inBlackOrWhiteList")
    nullableBooleanAdapter.toJson(writer, value_.inBlackOrWhiteList)
    writer.name("articleWordCount")
    nullableIntAdapter.toJson(writer, value_.articleWordCount)
    writer.name("byline")
    nullableStringAdapter.toJson(writer, value_.byline)
    writer.name("resourceKey")
    nullableStringAdapter.toJson(writer, value_.resourceKey)
    writer.name("articleReadLine")
    nullableIntAdapter.toJson(writer, value_.articleReadLine)
    writer.name("articleTotalLine")
    nullableIntAdapter.toJson(writer, value_.articleTotalLine)
    writer.endObject()
  }

  /**
   * Names the adapter by the DTO it handles when printed.
   */
  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("SearchEngineDto").append(')')
  }
}
