/*
 * A DAO interface that exposes only the Room database it belongs to.
 */
package unnamed

import androidx.room.RoomDatabase

/** Access to the `summary` table. */
interface SummaryDao {
    val db: RoomDatabase
}
