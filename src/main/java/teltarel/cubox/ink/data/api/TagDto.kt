/*
 * Holds one tag as read from JSON; only tagId is required, and every other field defaults to null
 * when absent.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagDto(
  @Json(name = "tagId") val tagId: String,
  val name: String? = null,
  val color: String? = null,
  val createTime: String? = null,
  val updateTime: String? = null,
  @Json(name = "seq") val seq: Int? = null,
  val status: String? = null,
)
