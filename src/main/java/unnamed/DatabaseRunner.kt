/*
 * Lets a hand-written state machine run Room's performSuspending. The call is wrapped in a suspend
 * lambda and started directly on the given continuation, so it returns the block's value at once
 * or COROUTINE_SUSPENDED, and later resumes that continuation.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object DatabaseRunner {
    /**
     * Room's DBUtil.performSuspending called from a hand-written state machine: the continuation comes first, and
     * the result is the block's value or COROUTINE_SUSPENDED.
     */
    @JvmStatic
    fun run(continuation: Continuation<Any?>, block: (SQLiteConnection) -> Any?, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): Any? =
        suspend { performSuspending(db, isReadOnly, inTransaction, block) }.startCoroutineUninterceptedOrReturn(continuation)
}
