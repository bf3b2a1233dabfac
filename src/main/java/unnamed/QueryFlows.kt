/*
 * Wraps Room's coroutine flow builder, so that a read on the connection runs again whenever any of
 * the listed tables changes.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow as roomCreateFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

object QueryFlows {
    /** Room's FlowUtil.createFlow outside a transaction: runs the query again whenever one of the tables changes. */
    fun <R> createFlow(db: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        roomCreateFlow(db, false, tableNames, block)
}
