/*
 * Binds each card id to its 1-based placeholder in a prepared DELETE and steps it once; ids [a, b]
 * go to positions 1 and 2.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/** Runs [sql], a DELETE with one placeholder for each of [cardIds], binding the ids in order. */
class DeleteCardsByIdsOperation(private val sql: String, private val cardIds: List<String>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // use closes the statement even when binding or stepping throws.
        connection.prepare(sql).use { statement ->
            cardIds.forEachIndexed { index, cardId -> statement.bindText(index + 1, cardId) }
            statement.step()
        }
    }
}
