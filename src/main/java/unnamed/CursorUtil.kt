package unnamed

import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object CursorUtil {
    /** Room's SQLiteStatementUtil.getColumnIndexOrThrow: the index of a result column, or an IllegalArgumentException. */
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int = roomColumnIndexOrThrow(statement, name)
}
