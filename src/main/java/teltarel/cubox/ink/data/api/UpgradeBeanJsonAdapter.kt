/*
 * Converts UpgradeBean to and from a JSON object with the keys title, message, url, build and
 * version. The text fields share one nullable String adapter and build uses a non-null Int
 * adapter. fromJson clears one mask bit per key it reads. Unless all five keys arrived, it passes
 * the mask to the cached defaults constructor so the missing keys take their declared defaults,
 * such as build = 0.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpgradeBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpgradeBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "url",
      "build", "version")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "build")

  @Volatile
  private var constructorRef: Constructor<UpgradeBean>? = null

  override fun fromJson(reader: JsonReader): UpgradeBean {
    var title: String? = null
    var message: String? = null
    var url: String? = null
    // This 0 is only a placeholder; when build is absent its mask bit stays set and the defaults
    // constructor supplies the declared default instead.
    var build: Int = 0
    var version: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          // build is non-null, so a JSON null throws unexpectedNull rather than falling back to 0,
          // whereas a missing key is allowed.
          build = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("build", "build", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          version = stringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only "build": 5 present the mask is -1 & ~8 = 0xfffffff7, not 0xffffffe0, so the
    // reflective branch runs and title, message, url and version take their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpgradeBean(
          title = title,
          message = message,
          url = url,
          build = build,
          version = version
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpgradeBean> = this.constructorRef ?:
          UpgradeBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          title,
          message,
          url,
          build,
          version,
          mask0,
          null
      )
    }
  }

  /**
   * build is always written as a number; the four nullable strings go through stringAdapter, and
   * their nulls appear only if the writer serializes nulls.
   */
  override fun toJson(writer: JsonWriter, value_: UpgradeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("build")
    intAdapter.toJson(writer, value_.build)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UpgradeBean").append(')') }
}
