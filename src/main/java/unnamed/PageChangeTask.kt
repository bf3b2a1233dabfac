/*
 * Stores the latest reported reading position in the card's row, then mirrors it into the card
 * held in memory. The pending position is read once at the start. The SQL update runs first, and
 * only then is the in-memory card replaced, so the screen shows what was stored.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reader's block (id 3) that saves the position the page reported last ([CardListViewModel.pendingRequest])
 * into the card: its read line (the page), total lines (pages) and anchor text.
 */
class PageChangeTask(private val viewModel: CardListViewModel, completion: Continuation<*>?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val position = viewModel.pendingRequest ?: return
        val cardId = viewModel.categoryId
        RoomUtils.execute({ connection ->
            connection.prepare(SAVE_POSITION).use { statement ->
                statement.bindLong(1, position.page.toLong())
                statement.bindLong(2, position.total.toLong())
                // A missing anchor is bound as SQL NULL, which clears any earlier anchor text,
                // because bindText takes no null.
                position.anchor?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                statement.bindText(4, cardId)
                statement.step()
            }
        }, viewModel.dataSource.database().cardDao().db, false, true)
        // The card is replaced only when one is loaded. Page 3 of 10 sets articleReadLine to 3 and
        // articleTotalLine to 10.
        viewModel.countState.value?.let { card ->
            viewModel.countState.value =
                card.copy(articleReadLine = position.page, articleTotalLine = position.total, articleAnchorText = position.anchor)
        }
    }

    companion object {
        const val SAVE_POSITION = "UPDATE card SET articleReadLine = ?, articleTotalLine = ?, articleAnchorText = ? WHERE cardId = ?"
    }
}
