/*
 * Converts MarkCreateResponseDto to and from JSON. It reads and writes "mark" with Moshi's adapter
 * for MarkCreateMarkDto and "updateMarks" with a list adapter for that type. fromJson skips
 * unknown keys and leaves any absent key null. Neither constructor parameter has a default, so it
 * calls the constructor directly with no mask.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

class MarkCreateResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarkCreateResponseDto>() {
  private val options: Options = Options.of("mark", "updateMarks")

  private val markAdapter: JsonAdapter<MarkCreateMarkDto?> = moshi.adapter(MarkCreateMarkDto::class.java,
      emptySet(), "mark")

  /**
   * Types.newParameterizedType builds List<MarkCreateMarkDto>, so Moshi supplies a list adapter
   * whose elements go through the mark adapter.
   */
  private val updateMarksAdapter: JsonAdapter<List<MarkCreateMarkDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarkCreateMarkDto::class.java),
      emptySet(), "updateMarks")



  override fun fromJson(reader: JsonReader): MarkCreateResponseDto {
    var mark: MarkCreateMarkDto? = null
    var updateMarks: List<MarkCreateMarkDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mark = markAdapter.fromJson(reader)
        1 -> updateMarks = updateMarksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarkCreateResponseDto(
        mark = mark,
        updateMarks = updateMarks
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarkCreateResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mark")
    markAdapter.toJson(writer, value_.mark)
    writer.name("updateMarks")
    updateMarksAdapter.toJson(writer, value_.updateMarks)
    writer.endObject()
  }

  /**
   * Capacity 43 is 21 characters for "GeneratedJsonAdapter(", 21 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MarkCreateResponseDto").append(')') }
}
