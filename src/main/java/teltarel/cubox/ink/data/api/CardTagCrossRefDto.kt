/*
 * Moshi JSON record linking a cardId to a tagId; all four fields are optional and default to null.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardTagCrossRefDto(
    @Json(name = "cardId") val cardId: String? = null,
    @Json(name = "tagId") val tagId: String? = null,
    val updateTime: String? = null,
    val status: String? = null
)
