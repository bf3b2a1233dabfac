/*
 * Holds one summary record as received over the API. Every property is nullable and defaults to
 * null, so absent JSON keys leave it null.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryDto(
    @Json(name = "idStr") val idStr: String? = null,
    @Json(name = "summaryId") val summaryId: String? = null,
    @Json(name = "cardId") val cardId: String? = null,
    @Json(name = "engineId") val engineId: String? = null,
    val content: String? = null,
    val genStatus: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val status: String? = null,
)
