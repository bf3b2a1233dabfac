/*
 * Exposes the Room database that card queries run against.
 */
package unnamed

import androidx.room.RoomDatabase

/** Access to the `card` table; its queries are run by [RoomUtils.execute] and [QueryFlows.createFlow] on [db]. */
interface CardDao {
    val db: RoomDatabase
}
