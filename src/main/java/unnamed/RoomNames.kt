package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.TransactionScope
import androidx.room.Transactor

// Room 2.7 under the names the first commit gives it.
typealias mk2 = RoomDatabase
typealias ce0 = RoomOpenDelegate
typealias p21 = InvalidationTracker
typealias b83 = Transactor
typealias a83 = Transactor.SQLiteTransactionType

suspend fun Transactor.c(): Boolean = inTransaction()
suspend fun <R> Transactor.a(type: a83, block: suspend TransactionScope<R>.() -> R): R = withTransaction(type, block)
typealias l93 = SyncRepository
