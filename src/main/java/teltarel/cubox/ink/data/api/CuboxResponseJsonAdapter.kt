/*
 * Converts CuboxResponse to and from JSON, passing each field to a Moshi adapter, with the
 * payload's adapter built from the single type argument. Reading tracks which keys appeared in a
 * bit mask. If any key was absent, it builds through Kotlin's defaults constructor so the declared
 * defaults apply.
 */
package teltarel.cubox.ink.data.api

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CuboxResponseJsonAdapter<T : Any>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<CuboxResponse<T>>() {
  init {
    // Only one type is accepted, the argument for T; types[0] below supplies the payload adapter.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<CuboxResponse<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CuboxResponse)"

  override fun fromJson(reader: JsonReader): CuboxResponse<T> {
    var code: Int? = 0
    var message: String? = null
    var data: T? = null
    // Every bit starts set, and bits 0, 1 and 2 are cleared when code, message or data is read. A
    // bit still set later tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code throws instead of becoming 0, while message and data keep a null.
        0 -> {
          // code
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // message
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // data
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so every key was present. Example:
    // {"code":200} leaves the mask at 0xfffffffe, and the defaults constructor then fills message
    // and data with null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with reflection-compatible Kotlin default values are either present or
      // have received a default.
      CuboxResponse<T>(
          code = code as Int,
          message = message,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          (CuboxResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Any::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java) as Constructor<CuboxResponse<T>>).also {
        // The constructor is cached after the first lookup so later decodes skip reflection;
        // threads racing here each look it up and store an equivalent constructor.
        this.constructorRef = it
      }
      localConstructor.newInstance(
          code,
          message,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; a null message or data is handed to its adapter as null.
   */
  override fun toJson(writer: JsonWriter, value_: CuboxResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
