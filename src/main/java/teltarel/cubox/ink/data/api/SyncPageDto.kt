/*
 * One page of sync records of type T, alongside a nullable total.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncPageDto<T>(
    val records: List<T>? = null,
    val total: Int? = null,
)
