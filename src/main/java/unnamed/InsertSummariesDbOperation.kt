/*
 * Runs a summary insert on the connection passed in, with all rows in one call.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import teltarel.cubox.ink.data.db.entities.SummaryEntity

/** Inserts [summaries] through the summary DAO's adapter, replacing rows with the same idStr. */
class InsertSummariesDbOperation(private val dao: SummaryDao, private val summaries: List<SummaryEntity>) : (SQLiteConnection) -> Unit {
    /**
     * Any SummaryDao other than SummaryDao_Impl fails the cast with ClassCastException.
     */
    override fun invoke(connection: SQLiteConnection) = (dao as SummaryDao_Impl).insertAdapter.insert(connection, summaries)
}
