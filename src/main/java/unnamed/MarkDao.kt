/*
 * Declares the batch write of highlights, where a row with an existing markId overwrites the old
 * one, and the Room database the write runs against.
 */
package unnamed

import androidx.room.RoomDatabase
import teltarel.cubox.ink.data.db.entities.MarkEntity

/** Access to the `mark` table. */
interface MarkDao {
    val db: RoomDatabase

    /** Inserts the marks, replacing those with the same markId. */
    suspend fun insertAll(marks: List<MarkEntity>)
}
