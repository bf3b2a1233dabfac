package unnamed

import androidx.room.RoomDatabase

/** The `summary` access of [CuboxDatabase_Impl][teltarel.cubox.ink.data.db.CuboxDatabase_Impl]. */
class SummaryDao_Impl(override val db: RoomDatabase) : SummaryDao {
    /** Writes SummaryEntity rows with INSERT OR REPLACE. */
    @JvmField val insertAdapter = ComposeUtilities(2)
}
