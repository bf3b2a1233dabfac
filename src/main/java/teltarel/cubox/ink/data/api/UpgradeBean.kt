package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonClass

/**
 * 检查应用更新
 */
@JsonClass(generateAdapter = true)
data class UpgradeBean(
  /** 标题 */
  val title: String? = null,
  /** 说明 */
  val message: String? = null,
  /** 更新地址 */
  val url: String? = null,
  /** 构建的 ID */
  val build: Int = 0,
  /** 新版本号名称 */
  val version: String? = null,
)
