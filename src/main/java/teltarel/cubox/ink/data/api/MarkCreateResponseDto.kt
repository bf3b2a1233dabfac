/*
 * Holds one mark and a list of further marks, either of which may be null.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkCreateResponseDto(
    val mark: MarkCreateMarkDto?,
    val updateMarks: List<MarkCreateMarkDto>?,
)
