/*
 * Gives static callers a way to run one SQL statement that returns no rows on a connection.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object SqlHelper {
    /** androidx.sqlite's execSQL: prepares, steps and closes one statement. */
    @JvmStatic
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
