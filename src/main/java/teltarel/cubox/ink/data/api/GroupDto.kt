package teltarel.cubox.ink.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 分组完整信息
 */
@JsonClass(generateAdapter = true)
data class GroupDto(
    val groupId: String,
    val name: String? = null,
    val parentId: String? = null,
    val coverContent: String? = null,
    val coverType: Int? = null,
    val coverAdaptive: Boolean? = null,
    /** 是否已归档 */
    @Json(name = "isArchived") val isArchived: Boolean? = null,
    val size: Int? = null,
    val updateTime: String? = null,
    @Json(name = "seq") val seq: Int? = null,
    val status: String? = null,
)
