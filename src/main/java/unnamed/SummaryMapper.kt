/*
 * Maps a synced summary to the row stored for it, or to nothing when the summary has no usable id.
 */
package unnamed

import teltarel.cubox.ink.data.api.SummaryDto
import teltarel.cubox.ink.data.db.entities.SummaryEntity

object SummaryMapper {
    /** The summary row of a synced summary; null when it has no id (idStr, or else summaryId) to be stored under. */
    @JvmStatic
    fun toSummaryEntity(dto: SummaryDto): SummaryEntity? {
        // A blank idStr falls through to summaryId, so an idStr of " " with a summaryId of "42"
        // stores under "42". When both are null or blank, no row is made.
        val id = dto.idStr?.takeIf { it.isNotBlank() } ?: dto.summaryId?.takeIf { it.isNotBlank() } ?: return null
        // A missing genStatus is stored as 0. Each time is kept both raw and as the timestamp
        // toTimestampFlexible parses from it.
        return SummaryEntity(
            id, dto.cardId, dto.content, dto.genStatus ?: 0,
            dto.createTime, dto.createTime.toTimestampFlexible(), dto.updateTime, dto.updateTime.toTimestampFlexible(),
        )
    }
}
