/*
 * Carries one sync response: a server time, a sync id and seven optional pages of records. Each
 * page is typed by the kind of record it holds.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncDataDto(
    val serverUpdateTime: String? = null,
    val syncId: String? = null,
    val savedSearch: SyncPageDto<AisearchDto>? = null,
    val group: SyncPageDto<GroupDto>? = null,
    val tag: SyncPageDto<TagDto>? = null,
    val card: SyncPageDto<SearchEngineDto>? = null,
    val cardTag: SyncPageDto<CardTagCrossRefDto>? = null,
    val mark: SyncPageDto<MarkDto>? = null,
    val summary: SyncPageDto<SummaryDto>? = null,
) {
    /**
     * Sums the record counts across the seven pages, counting a missing page or null records as 0.
     * With 3 groups, 2 summaries and nothing else, it returns 5.
     */
    fun totalItemCount(): Int {
        return (savedSearch?.records?.size ?: 0) +
                (group?.records?.size ?: 0) +
                (tag?.records?.size ?: 0) +
                (card?.records?.size ?: 0) +
                (cardTag?.records?.size ?: 0) +
                (mark?.records?.size ?: 0) +
                (summary?.records?.size ?: 0)
    }
}
