/*
 * Describes one search result card as decoded from JSON by Moshi: cardId is required and every
 * other field is optional.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEngineDto(
    @Json(name = "cardId") val cardId: String,
    val title: String? = null,
    val description: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "domain") val domain: String? = null,
    @Json(name = "snapKey") val snapKey: String? = null,
    val content: String? = null,
    @Json(name = "contentId") val contentId: String? = null,
    @Json(name = "articleName") val articleName: String? = null,
    @Json(name = "coverKey") val coverKey: String? = null,
    val articleURL: String? = null,
    val littleIcon: String? = null,
    @Json(name = "isArchived") val isArchived: Boolean? = null,
    @Json(name = "hasStar") val hasStar: Boolean? = null,
    val hasMark: Boolean? = null,
    val isRead: Boolean? = null,
    val groupId: String? = null,
    val groupName: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val status: String? = null,
    val type: Int? = null,
    @Json(name = "isParsed") val isParsed: Boolean? = null,
    val inBlackOrWhiteList: Boolean? = null,
    val articleWordCount: Int? = null,
    val byline: String? = null,
    @Json(name = "resourceKey") val resourceKey: String? = null,
    val articleReadLine: Int? = null,
    val articleTotalLine: Int? = null
)
