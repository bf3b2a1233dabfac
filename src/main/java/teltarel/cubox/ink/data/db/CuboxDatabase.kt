/*
 * Room database abstraction that exposes one DAO each for cards, marks and summaries.
 */
package teltarel.cubox.ink.data.db

import androidx.room.RoomDatabase
import unnamed.CardDao
import unnamed.MarkDao
import unnamed.SummaryDao

abstract class CuboxDatabase : RoomDatabase() {
    abstract fun cardDao(): CardDao
    abstract fun markDao(): MarkDao
    abstract fun summaryDao(): SummaryDao
}
