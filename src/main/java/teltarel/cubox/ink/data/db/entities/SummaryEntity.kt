package teltarel.cubox.ink.data.db.entities

/** One row of the `summary` table; the properties follow its columns in order. */
data class SummaryEntity(
    val idStr: String,
    val cardId: String?,
    val content: String?,
    val genStatus: Int,
    val createTime: String?,
    val createTimeStamp: Long,
    val updateTime: String?,
    val updateTimeStamp: Long,
)
