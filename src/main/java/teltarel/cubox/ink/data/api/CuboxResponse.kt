/*
 * Wraps an API reply's code, message and payload; success means code 200, and a null message reads
 * as empty.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonClass

/**
 * API 统一响应包装
 * code == 200 表示成功
 */
@JsonClass(generateAdapter = true)
data class CuboxResponse<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
) {
    val isSuccess get() = code == 200
    @JvmName("messageOrEmpty")
    fun getMessage() = message ?: ""
}
