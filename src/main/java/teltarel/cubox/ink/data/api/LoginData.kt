package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonClass

/**
 * 登录接口响应数据
 */
@JsonClass(generateAdapter = true)
data class LoginData(
    val userId: String? = null,
    val token: String? = null,
    val isNewUser: Boolean = false,
)
