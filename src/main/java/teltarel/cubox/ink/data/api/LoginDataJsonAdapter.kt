/*
 * Converts LoginData to and from JSON. Reading starts isNewUser at false and records each of the
 * three keys it finds in a bit mask. It uses the plain constructor only when all three keys
 * appeared. Otherwise Kotlin's defaults constructor supplies null for userId or token and false
 * for isNewUser.
 */
package teltarel.cubox.ink.data.api

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "token", "isNewUser")

  /**
   * Shared by userId and token.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isNewUser")

  @Volatile
  private var constructorRef: Constructor<LoginData>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginData").append(')') }

  override fun fromJson(reader: JsonReader): LoginData {
    var isNewUser: Boolean? = false
    reader.beginObject()
    var userId: String? = null
    var token: String? = null
    // Bits 0, 1 and 2 are cleared for userId, token and isNewUser; a bit still set asks the
    // defaults constructor for that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // userId
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // token
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // A JSON null for isNewUser throws rather than falling back to false.
        2 -> {
          // isNewUser
          isNewUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewUser",
              "isNewUser", reader)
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
    // Example: {"token":"t"} leaves the mask at 0xfffffffd, so this branch is skipped and the
    // defaults constructor yields a null userId and isNewUser false.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with reflection-compatible Kotlin default values are either present or
      // have received a default.
      LoginData(
          userId = userId,
          token = token,
          isNewUser = isNewUser as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = constructorRef ?:
          LoginData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also {
        // Cached so the reflective lookup of (String, String, boolean, int mask, marker) runs once
        // per adapter.
        this.constructorRef = it
      }
      localConstructor.newInstance(
          userId,
          token,
          isNewUser,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; all three keys are always written, with isNewUser as a plain boolean.
   */
  override fun toJson(writer: JsonWriter, value: LoginData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("isNewUser")
    booleanAdapter.toJson(writer, value.isNewUser)
    writer.endObject()
  }
}
