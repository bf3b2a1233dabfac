/*
 * Reads and writes a RegionDto as a JSON object with four string fields. On reading, keys are
 * matched by their position in a fixed options list and the last value seen for each key wins.
 * Unknown keys are skipped, and a null or missing field throws. On writing, all four keys are
 * emitted in a fixed order.
 */
package teltarel.cubox.ink.data.region

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegionRepository_RegionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegionRepository.RegionDto>() {
  /**
   * The order here defines what selectName returns: 0 is nameEN, 1 nameCN, 2 code and 3 flag.
   * Reordering it means updating the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nameEN", "nameCN", "code", "flag")

  /**
   * One String adapter is shared by all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "nameEN")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RegionRepository.RegionDto").append(')')
    }

  override fun fromJson(reader: JsonReader): RegionRepository.RegionDto {
    var nameEN: String? = null
    var nameCN: String? = null
    var code: String? = null
    var flag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present with a JSON null throws unexpectedNull at once, for example {"code":
      // null}.
      when (reader.selectName(options)) {
        0 -> {
          nameEN = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEN", "nameEN",
              reader)
        }
        1 -> {
          nameCN = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameCN", "nameCN",
              reader)
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        3 -> {
          flag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards both the name and the value of an unknown pair, such as "extra": 1, so the
          // reader stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object has been read. For example, {"nameEN":"a"}
    // fails with missingProperty naming nameCN.
    return RegionRepository.RegionDto(
        nameEN = nameEN ?: throw Util.missingProperty("nameEN", "nameEN", reader),
        nameCN = nameCN ?: throw Util.missingProperty("nameCN", "nameCN", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        flag = flag ?: throw Util.missingProperty("flag", "flag", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegionRepository.RegionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is non-null, so each write emits exactly four keys.
    writer.beginObject()
    writer.name("nameEN")
    stringAdapter.toJson(writer, value_.nameEN)
    writer.name("nameCN")
    stringAdapter.toJson(writer, value_.nameCN)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("flag")
    stringAdapter.toJson(writer, value_.flag)
    writer.endObject()
  }
}
