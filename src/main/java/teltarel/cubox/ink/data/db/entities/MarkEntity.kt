package teltarel.cubox.ink.data.db.entities

/** One row of the `mark` table (a highlight); the properties follow its columns in order. */
data class MarkEntity(
    val markId: String,
    val cardId: String?,
    val text: String?,
    val matchText: String?,
    val matchIndex: Int,
    val noteText: String?,
    val createTime: String?,
    val createTimeStamp: Long,
    val updateTime: String?,
    val updateTimeStamp: Long,
    val startParentTagName: String?,
    val startTextOffset: Int,
    val startParentIndex: Int,
    val endParentTagName: String?,
    val endTextOffset: Int,
    val endParentIndex: Int,
    val seq: Int,
    val type: Int,
    val colorType: Int,
    val sourceType: Int,
    val ratio: Float,
    val url: String?,
    val cuboxImageUrl: String?,
    val links: String?,
)
