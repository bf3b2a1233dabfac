/*
 * Moshi JSON record in which savedSearchId is required and non-null while every other field
 * defaults to null.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AisearchDto(
    @Json(name = "savedSearchId") val savedSearchId: String,
    val name: String? = null,
    val updateTime: String? = null,
    @Json(name = "seq") val seq: Int? = null,
    val showStar: Int? = null,
    val status: String? = null
)
