@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Merged holder: kotlinx.coroutines' systemProp, Room's getColumnIndexOrThrow and DataStore's edit. */
object CursorUtil {
    // systemProp$default(name, default, 1, Int.MAX_VALUE, mask = 12): the range is left at its default.
    @JvmStatic
    fun systemProp(default: Int, name: String, mask: Int): Int = kotlinx.coroutines.internal.systemProp(name, default)

    /** Room's SQLiteStatementUtil.getColumnIndexOrThrow: the index of a result column, or an IllegalArgumentException. */
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int = roomColumnIndexOrThrow(statement, name)

    /** DataStore's Preferences edit. */
    suspend fun update(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)
}
