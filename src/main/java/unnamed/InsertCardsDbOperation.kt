/*
 * Runs a card insert on the connection passed in.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import teltarel.cubox.ink.data.db.entities.CardEntity

/** Inserts [cards] through the card DAO's adapter, replacing rows with the same cardId. */
class InsertCardsDbOperation(private val dao: CardDao, private val cards: List<CardEntity>) : (SQLiteConnection) -> Unit {
    /**
     * The cast requires CardDao_Impl; any other CardDao fails with ClassCastException.
     */
    override fun invoke(connection: SQLiteConnection) = (dao as CardDao_Impl).insertAdapter.insert(connection, cards)
}
