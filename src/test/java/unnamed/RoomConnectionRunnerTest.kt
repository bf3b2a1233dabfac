/*
 * Opens a reader connection on the app database and runs CoroutineBlock on it with a lambda that
 * counts card rows. The test expects 0, since nothing here inserts a card.
 */
package unnamed

import androidx.room.useReaderConnection
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import teltarel.cubox.ink.CuboxApp

/** Room's connection runner (CoroutineBlock's label 8): the block runs on the raw connection of the app's database. */
@RunWith(RobolectricTestRunner::class)
class RoomConnectionRunnerTest {
    @Test
    fun theBlockQueriesThroughTheRawConnection() = runBlocking {
        val database = (RuntimeEnvironment.getApplication() as CuboxApp).container.database()
        // A completion with an empty context that ignores what it receives. The block is invoked
        // directly, so its return value is what gets compared.
        val completion = Continuation<Any?>(EmptyCoroutineContext) {}
        val count = { connection: SQLiteConnection -> connection.prepare("SELECT count(*) FROM card").use { it.step(); it.getLong(0) } }
        assertEquals(0L, database.useReaderConnection { CoroutineBlock(completion, count).invoke(it, completion) })
    }
}
