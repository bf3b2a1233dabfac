/*
 * Applies one page of sync data to the local database in three stages: cards, then marks, then
 * summaries. Each stage splits its records by a case-insensitive "Deleted" status, removes the
 * deleted ones and writes the rest. While building card rows it appends keys to targetList for
 * some cards, described where the check happens below. The result is null when the summary section
 * is absent and Unit otherwise, so the cards and marks are already written either way.
 */
package unnamed

import kotlinx.coroutines.flow.first
import teltarel.cubox.ink.data.api.MarkDto
import teltarel.cubox.ink.data.api.SearchEngineDto
import teltarel.cubox.ink.data.api.SummaryDto
import teltarel.cubox.ink.data.api.SyncDataDto
import teltarel.cubox.ink.data.db.entities.CardEntity
import teltarel.cubox.ink.data.db.entities.MarkEntity as BookmarkEntity
import teltarel.cubox.ink.data.db.entities.SummaryEntity

/**
 * targetList belongs to the caller and is only appended to here, never cleared, so keys from
 * earlier pages stay in it.
 */
suspend fun syncPages(
    syncData: SyncDataDto,
    runner: SyncUseCase,
    targetList: MutableList<String>
): Unit? {
    val cardRecords = syncData.card?.records
    // A null or empty card list skips only the card stage; marks and summaries still run.
    if (cardRecords != null && !cardRecords.isEmpty()) {
        val deletedCards = ArrayList<SearchEngineDto>()
        val keptCards = ArrayList<SearchEngineDto>()
        for (cardDto in cardRecords) {
            // "DELETED" or "deleted" match too; any other status, including an unknown one, is
            // treated as a row to keep.
            if (cardDto.status.equals("Deleted", ignoreCase = true)) {
                deletedCards.add(cardDto)
            } else {
                keptCards.add(cardDto)
            }
        }
        if (!deletedCards.isEmpty()) {
            val cardDao = runner.app.database().cardDao()
            val cardIds = deletedCards.map { it.cardId }
            // One placeholder per id
            val stringBuilder = StringBuilder("DELETE FROM card WHERE cardId IN (")
            val size = cardIds.size
            for (i in 0 until size) {
                stringBuilder.append("?")
                // The comma is skipped after the last placeholder, so three ids give "DELETE FROM
                // card WHERE cardId IN (?,?,?)".
                if (i < size - 1) {
                    stringBuilder.append(",")
                }
            }
            val sql = stringBuilder.append(")").toString()
            // All deleted cards go in one execute call, with the id list passed next to the SQL
            // rather than written into it.
            RoomUtils.execute(DeleteCardsByIdsOperation(sql, cardIds), cardDao.db, false, true)
        }
        if (!keptCards.isEmpty()) {
            // Read once before the loop; first() suspends until the settings flow emits, and the
            // account id and scope go into every key built below.
            val userInfo: UserInfo = runner.app.settings().settingsSource.first()
            val cardEntities = ArrayList<CardEntity>(keptCards.size)
            for (cardDto in keptCards) {
                val cardDao = runner.app.database().cardDao()
                // The stored row is fetched before being replaced, so its reading progress, anchor
                // text and old article name can be reused or compared; null means the card is new
                // locally.
                val cardEntity = RoomUtils.execute(
                    CardMarkDbOperation(cardDto.cardId, 0),
                    cardDao.db,
                    true,
                    false
                ) as CardEntity?
                val articleNameRaw =
                    if (cardDto.articleName.isNullOrBlank()) cardDto.contentId else cardDto.articleName
                val archived = cardDto.isArchived ?: false
                val articleType = cardDto.type ?: 0
                // Reading progress already stored locally wins over the synced one
                val newArticleReadLine =
                    if (cardEntity != null) cardEntity.articleReadLine else cardDto.articleReadLine ?: 0
                val newArticleTotalLine =
                    if (cardEntity != null) cardEntity.articleTotalLine else cardDto.articleTotalLine ?: 0
                // The anchor text comes only from the local row, so a card not yet stored gets
                // null here.
                val existingRemark = cardEntity?.articleAnchorText
                val syncedEntity = CardEntity(
                    cardDto.cardId, cardDto.title, cardDto.description, cardDto.url,
                    cardDto.domain, cardDto.snapKey, cardDto.content, articleNameRaw,
                    cardDto.coverKey, cardDto.articleURL, cardDto.littleIcon,
                    archived, cardDto.hasStar ?: false,
                    cardDto.hasMark ?: false, cardDto.isRead ?: false,
                    cardDto.groupId, cardDto.groupName, cardDto.createTime,
                    cardDto.createTime.toTimestampFlexible(), cardDto.updateTime,
                    cardDto.updateTime.toTimestampFlexible(), articleType,
                    cardDto.isParsed ?: false, cardDto.inBlackOrWhiteList ?: false,
                    cardDto.articleWordCount ?: 0, cardDto.byline,
                    cardDto.resourceKey, newArticleReadLine, newArticleTotalLine, existingRemark
                )
                // A null type counts as 0, so cards with no type can still add a key when they are
                // not archived.
                if (!archived && articleType in listOf(
                        0,
                        1
                    )
                ) {
                    val newArticleName = articleNameRaw?.trim()
                    if (!newArticleName.isNullOrBlank()) {
                        // Trimming both names and turning a blank old name into null means stored
                        // "Foo " and synced "Foo" both reach sameName as "Foo".
                        val oldArticleName =
                            cardEntity?.articleName?.trim()?.takeIf { it.isNotBlank() }
                        // A card with no local row always adds a key; an existing one adds a key
                        // only when sameName returns false.
                        if (cardEntity == null || !ObserverUtils.sameName(oldArticleName, newArticleName)) {
                            targetList.add(
                                ObserverUtils.buildKey(
                                    userInfo.accountId,
                                    userInfo.accountScope,
                                    newArticleName
                                )
                            )
                        }
                    }
                }
                // Every kept card is queued for the insert, whether or not it added a key.
                cardEntities.add(syncedEntity)
            }
            val cardDao = runner.app.database().cardDao()
            // All kept cards are written in a single call after the loop, so a card's lookup above
            // sees the state before this page.
            RoomUtils.execute(InsertCardsDbOperation(cardDao, cardEntities), cardDao.db, false, true)
        }
    }
    val markRecords = syncData.mark?.records
    if (markRecords != null && !markRecords.isEmpty()) {
        val deletedMarks = ArrayList<MarkDto>()
        val keptMarks = ArrayList<MarkDto>()
        for (markDto in markRecords) {
            if (markDto.status.equals("Deleted", ignoreCase = true)) {
                deletedMarks.add(markDto)
            } else {
                keptMarks.add(markDto)
            }
        }
        // Unlike cards, deleted marks are removed one execute call per mark.
        for (markDto in deletedMarks) {
            val bookmarkDao = runner.app.database().markDao()
            RoomUtils.execute(CardMarkDbOperation(markDto.markId, 6), bookmarkDao.db, false, true)
        }
        if (!keptMarks.isEmpty()) {
            val bookmarkDao = runner.app.database().markDao()
            val bookmarkEntities = ArrayList<BookmarkEntity>(keptMarks.size)
            // Every kept mark is turned into a row; none is skipped.
            for (markDto in keptMarks) {
                // A missing or zero color falls back to 1
                var colorType = markDto.colorType ?: 0
                if (colorType == 0) {
                    colorType = 1
                }
                bookmarkEntities.add(
                    BookmarkEntity(
                        markDto.markId, markDto.cardId, markDto.text,
                        markDto.matchText, markDto.matchIndex ?: 0,
                        markDto.noteText, markDto.createTime,
                        markDto.createTime.toTimestampFlexible(), markDto.updateTime,
                        markDto.updateTime.toTimestampFlexible(),
                        markDto.startParentTagName, markDto.startTextOffset ?: 0,
                        markDto.startParentIndex ?: 0, markDto.endParentTagName,
                        markDto.endTextOffset ?: 0, markDto.endParentIndex ?: 0,
                        markDto.seq ?: 0, markDto.type ?: 0,
                        colorType, markDto.sourceType ?: 0,
                        markDto.ratio ?: 1F, markDto.url,
                        markDto.cuboxImageUrl, markDto.links
                    )
                )
            }
            // Kept marks go straight through the dao's insertAll instead of a RoomUtils operation.
            bookmarkDao.insertAll(bookmarkEntities)
        }
    }
    // A missing summary page ends the sync with null
    val summaryRecords = syncData.summary?.records ?: return null
    // An empty but present summary list returns Unit, not null.
    if (summaryRecords.isEmpty()) {
        return Unit
    }
    val deletedSummaries = ArrayList<SummaryDto>()
    val keptSummaries = ArrayList<SummaryDto>()
    for (summaryDto in summaryRecords) {
        if (summaryDto.status.equals("Deleted", ignoreCase = true)) {
            deletedSummaries.add(summaryDto)
        } else {
            keptSummaries.add(summaryDto)
        }
    }
    if (!deletedSummaries.isEmpty()) {
        val deletedEntities = ArrayList<SummaryEntity>()
        for (summaryDto in deletedSummaries) {
            // Deleted summaries are mapped to entities only to get idStr; a summary that maps to
            // null is dropped without a delete.
            val summaryEntity = SummaryMapper.toSummaryEntity(summaryDto)
            if (summaryEntity != null) {
                deletedEntities.add(summaryEntity)
            }
        }
        // One execute call runs per deleted summary.
        for (summaryEntity in deletedEntities) {
            val summaryDao = runner.app.database().summaryDao()
            RoomUtils.execute(CardMarkDbOperation(summaryEntity.idStr, 10), summaryDao.db, false, true)
        }
    }
    // With only deletions on this page nothing is inserted.
    if (keptSummaries.isEmpty()) {
        return Unit
    }
    val summaryEntities = ArrayList<SummaryEntity>()
    for (summaryDto in keptSummaries) {
        val summaryEntity = SummaryMapper.toSummaryEntity(summaryDto)
        if (summaryEntity != null) {
            summaryEntities.add(summaryEntity)
        }
    }
    // If every kept summary maps to null, the insert is skipped and the result is still Unit.
    if (summaryEntities.isEmpty()) {
        return Unit
    }
    val summaryDao = runner.app.database().summaryDao()
    // All mapped summaries are written in one batch.
    RoomUtils.execute(InsertSummariesDbOperation(summaryDao, summaryEntities), summaryDao.db, false, true)
    return Unit
}
