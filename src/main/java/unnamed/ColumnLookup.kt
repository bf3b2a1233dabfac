/*
 * Returns the column's index in the statement's result and throws when no column has that name.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

object ColumnLookup {
    /** The same lookup as [CursorUtil.getColumnIndexOrThrow]. */
    @JvmStatic
    fun columnIndex(statement: SQLiteStatement, name: String): Int = CursorUtil.getColumnIndexOrThrow(statement, name)
}
