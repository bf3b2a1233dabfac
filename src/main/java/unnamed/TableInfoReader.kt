/*
 * Static access to Room's TableInfo.read. It builds a table's schema from an open connection into
 * a value that compares by equality with an expected TableInfo.
 */
package unnamed

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

object TableInfoReader {
    /** Room's TableInfo.read: the columns, foreign keys and indices of [tableName] as the database holds them. */
    @JvmStatic
    fun readTableInfo(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)
}
