/*
 * Holds a Room helper that only reorders the arguments of performSuspending, and parseTime, which
 * turns server time text into epoch seconds.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

object RoomUtils {
    /** Room's DBUtil.performSuspending with the block first: runs it on a reader or writer connection. */
    suspend fun <R> execute(block: (SQLiteConnection) -> R, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    // The app's own member.
    /**
     * A server time as epoch seconds: an ISO-8601 time with or without its offset (UTC when none; a space may stand
     * for the T), or a number of epoch seconds or milliseconds; 0 when absent or unreadable.
     */
    @JvmStatic
    fun parseTime(text: String?): Long {
        val value = text?.trim().orEmpty()
        if (value.isEmpty()) return 0
        // A plain number above 99_999_999_999 is read as milliseconds, so 1_500_000_000_000
        // becomes 1_500_000_000; smaller numbers, negative ones included, stay seconds.
        value.toLongOrNull()?.let { return if (it > 99_999_999_999L) it / 1000 else it }
        // Every space becomes T. A text without an offset fails the first parse and is read as a
        // UTC local time; a text that fails both parses gives 0.
        return runCatching { OffsetDateTime.parse(value.replace(' ', 'T')).toEpochSecond() }
            .recoverCatching { LocalDateTime.parse(value.replace(' ', 'T')).toEpochSecond(ZoneOffset.UTC) }
            .getOrDefault(0L)
    }
}
