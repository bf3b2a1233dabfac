/*
 * Reads and writes SyncPageDto<T> as a JSON object with the keys records and total, handing each
 * value to an adapter that Moshi resolves once at construction. fromJson notes which keys appeared
 * in a bit mask. It calls the Kotlin constructor directly only when both keys arrived; otherwise
 * it passes the mask to the synthetic defaults constructor so the class's own defaults fill the
 * gaps.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class SyncPageDtoJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<SyncPageDto<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("records", "total")

  private val recordsAdapter: JsonAdapter<List<T>?>

  private val totalAdapter: JsonAdapter<Int?>

  init {
    // The element type comes from the caller's parameterized request, so SyncPageDto<TagDto>
    // arrives as one type; any other count throws IllegalArgumentException before any adapter is
    // looked up.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
    val recordsType: Type = Types.newParameterizedType(List::class.java, types[0])
    recordsAdapter = moshi.adapter<List<T>?>(recordsType, emptySet(), "records")
    totalAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "total")
  }

  @Volatile
  private var constructorRef: Constructor<SyncPageDto<T>>? = null

  override fun fromJson(reader: JsonReader): SyncPageDto<T>? {
    var records: List<T>? = null
    var total: Int? = null
    // Bit 0 stands for records and bit 1 for total; a bit is cleared when its key is read, even if
    // the value is a JSON null, and a bit still set later tells the defaults constructor to use
    // the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          records = recordsAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          total = totalAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only records present the mask is -1 & ~1 = 0xfffffffe, which differs from 0xfffffffc,
    // so the reflective branch runs and total gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SyncPageDto<T>(
          records = records,
          total = total
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SyncPageDto<T>> = this.constructorRef ?:
          (SyncPageDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<SyncPageDto<T>>).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          records,
          total,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SyncPageDto<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("records")
    recordsAdapter.toJson(writer, value_.records)
    writer.name("total")
    totalAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SyncPageDto").append(')') }
}
