/*
 * Runs the highlight insert adapter on a connection that Room lends inside a write transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import teltarel.cubox.ink.data.db.entities.MarkEntity

/** The `mark` access of [CuboxDatabase_Impl][teltarel.cubox.ink.data.db.CuboxDatabase_Impl]. */
class MarkDao_Impl(override val db: RoomDatabase) : MarkDao {
    /** Writes MarkEntity rows with INSERT OR REPLACE. */
    @JvmField val insertAdapter = ComposeUtilities(1)

    /**
     * The arguments are isReadOnly false and inTransaction true, so either the whole list is
     * stored or, if one row fails, none is.
     */
    override suspend fun insertAll(marks: List<MarkEntity>) =
        performSuspending(db, false, true) { connection -> insertAdapter.insert(connection, marks) }
}
