/*
 * Describes one mark as exchanged in JSON. markId is required, and every other property is
 * nullable and defaults to null when its key is absent.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkCreateMarkDto(
    @Json(name = "markID") val markId: String,
    @Json(name = "cardId") val cardId: String? = null,
    val text: String? = null,
    val matchText: String? = null,
    val matchIndex: Int? = null,
    val noteText: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val startParentTagName: String? = null,
    val startTextOffset: Int? = null,
    val startParentIndex: Int? = null,
    val endParentTagName: String? = null,
    val endTextOffset: Int? = null,
    val endParentIndex: Int? = null,
    @Json(name = "seq") val seq: Int? = null,
    val type: Int? = null,
    val colorType: Int? = null,
    val sourceType: Int? = null,
    val ratio: Float? = null,
    val url: String? = null,
    val cuboxImageUrl: String? = null,
    val links: String? = null,
)
