/*
 * Keeps Room's change log for observed tables. For each table it starts observing, it adds a log
 * row with the flag cleared and three triggers that set the flag after any update, delete or
 * insert. When a table stops being observed, its triggers are dropped. All the changes of one call
 * run on a single writer connection.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.execSQL
import androidx.room.useWriterConnection

/**
 * Room's TriggerBasedInvalidationTracker: [h] holds the observed state of each table, [k] adds or drops the triggers
 * that mark a table in room_table_modification_log, [observerCallback] tells whether a refresh may run.
 */
class SyncRepository(
    private val database: RoomDatabase,
    private val shadowTablesMap: Map<String, String>,
    private val viewTables: Map<String, Set<String>>,
    private val tableNames: Array<String>,
    private val useTempTable: Boolean,
    private val onInvalidatedTablesIds: (Set<Int>) -> Unit,
) {
    /**
     * One state entry per table, indexed by the same table id as the ops array and the log.
     */
    @JvmField val h = ObservedTableStates(tableNames.size)
    /**
     * By default a refresh may always run.
     */
    @JvmField var observerCallback: () -> Boolean = { true }

    /**
     * The ops array is indexed by table id, so it must not be longer than tableNames, or the
     * lookup of a name fails. For example, [ADD, NO_OP, REMOVE] gives table 0 a log row and
     * triggers, leaves table 1 alone, and drops table 2's triggers.
     */
    suspend fun k(ops: Array<ObserveOp>) = database.useWriterConnection { connection ->
        ops.forEachIndexed { tableId, op ->
            val table = shadowTablesMap[tableNames[tableId]] ?: tableNames[tableId]
            // INSERT OR IGNORE keeps an existing log row, so adding a table again does not clear a
            // flag that is already set.
            if (op == ObserveOp.ADD) connection.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES($tableId, 0)")
            for (trigger in arrayOf("UPDATE", "DELETE", "INSERT")) {
                val name = "room_table_modification_trigger_${table}_$trigger"
                when (op) {
                    // The trigger only changes a row whose flag is still 0, so repeated writes
                    // cost one update until the flag is read. With useTempTable, the triggers live
                    // only as long as the connection.
                    ObserveOp.ADD -> connection.execSQL("CREATE ${if (useTempTable) "TEMP" else ""} TRIGGER IF NOT EXISTS `$name` AFTER $trigger ON `$table` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = $tableId AND invalidated = 0; END")
                    // Dropping leaves the table's log row in place; only the triggers go.
                    ObserveOp.REMOVE -> connection.execSQL("DROP TRIGGER IF EXISTS `$name`")
                    ObserveOp.NO_OP -> {}
                }
            }
        }
    }
}
