package unnamed

import androidx.room.RoomDatabase

/** The `card` access of [CuboxDatabase_Impl][teltarel.cubox.ink.data.db.CuboxDatabase_Impl]. */
class CardDao_Impl(override val db: RoomDatabase) : CardDao {
    /** Writes CardEntity rows with INSERT OR REPLACE. */
    @JvmField val insertAdapter = ComposeUtilities(0)
}
