package teltarel.cubox.ink.data.region

import unnamed.d01
import unnamed.o41
import unnamed.pd3
import unnamed.r41
import unnamed.s41
import unnamed.xn1

class RegionRepository_RegionDtoJsonAdapter(
  moshi: xn1,
) : o41<RegionRepository.RegionDto>() {
  /**
   * Name order here fixes the indexes 0 to 3 matched in a(); keep both in step.
   */
  private val options: d01 = d01.I("nameEN", "nameCN", "code", "flag")

  private val stringAdapter: o41<String> = moshi.a<String>(String::class.java,
      emptySet(), "nameEN")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RegionRepository.RegionDto").append(')')
    }

  override fun a(reader: r41): RegionRepository.RegionDto {
    var nameEN: String? = null
    var nameCN: String? = null
    var code: String? = null
    var flag: String? = null
    reader.g()
    while (reader.D()) {
      when (reader.g0(options)) {
        0 -> {
          // An explicit null fails at once; a missing key is only caught after the object ends.
          nameEN = stringAdapter.a(reader) ?: throw pd3.l("nameEN", "nameEN",
              reader)
        }
        1 -> {
          nameCN = stringAdapter.a(reader) ?: throw pd3.l("nameCN", "nameCN",
              reader)
        }
        2 -> {
          code = stringAdapter.a(reader) ?: throw pd3.l("code", "code", reader)
        }
        3 -> {
          flag = stringAdapter.a(reader) ?: throw pd3.l("flag", "flag", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          // Extra keys are ignored rather than rejected.
          reader.j0()
        }
      }
    }
    reader.t()
    // A field never seen throws here, naming it; a repeated key keeps its last value.
    return RegionRepository.RegionDto(
        nameEN = nameEN ?: throw pd3.g("nameEN", "nameEN", reader),
        nameCN = nameCN ?: throw pd3.g("nameCN", "nameCN", reader),
        code = code ?: throw pd3.g("code", "code", reader),
        flag = flag ?: throw pd3.g("flag", "flag", reader)
    )
  }

  override fun c(writer: s41, value_: RegionRepository.RegionDto?) {
    // Null is rejected; the message names the wrapper for writing nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.m()
    writer.x("nameEN")
    stringAdapter.c(writer, value_.nameEN)
    writer.x("nameCN")
    stringAdapter.c(writer, value_.nameCN)
    writer.x("code")
    stringAdapter.c(writer, value_.code)
    writer.x("flag")
    stringAdapter.c(writer, value_.flag)
    writer.s()
  }
}
