/*
 * Exercises the Room database on Robolectric against a real SQLite file: schema creation and
 * validation, card, mark and summary operations, deletes and an observed query flow. Each test
 * opens the database by file name and closes it afterwards. The read and write helpers go through
 * RoomUtils.execute and differ only in its two flags. The operation classes take an integer that
 * picks the statement, and the tests pin which number reads, writes or deletes what.
 */
package teltarel.cubox.ink.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import teltarel.cubox.ink.data.db.entities.CardEntity
import teltarel.cubox.ink.data.db.entities.MarkEntity
import teltarel.cubox.ink.data.db.entities.SummaryEntity
import unnamed.CardDatabaseCallback
import unnamed.CardMarkDbOperation
import unnamed.CardNavigationHandler
import unnamed.DeleteCardsByIdsOperation
import unnamed.InsertCardsDbOperation
import unnamed.InsertSummariesDbOperation
import unnamed.QueryFlows
import unnamed.RoomUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CuboxDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: CuboxDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(context, CuboxDatabase::class.java, "cubox.db").build()
    }

    @After
    fun close() = db.close()

    /**
     * Passes true then false to RoomUtils.execute; write passes false then true. The block
     * receives the raw connection.
     */
    private suspend fun <R> read(block: (SQLiteConnection) -> R) = RoomUtils.execute(block, db, true, false)

    private suspend fun <R> write(block: (SQLiteConnection) -> R) = RoomUtils.execute(block, db, false, true)

    /**
     * table is pasted into the SQL text, so a caller can append a WHERE clause, as the summary
     * check does.
     */
    private fun count(connection: SQLiteConnection, table: String) =
        connection.prepare("SELECT count(*) FROM $table").use { it.step(); it.getLong(0) }

    /**
     * Every column except id, read and archive flags, type, name and creation time is fixed or
     * derived from id, so each card equals only itself. The second timestamp is always one more
     * than created.
     */
    private fun card(id: String, isRead: Boolean, archiving: Boolean, type: Int, name: String?, created: Long) = CardEntity(
        id, "t-$id", null, "https://example.org/$id", "example.org", null, null, name, null, null, null,
        archiving, false, true, isRead, "g", null, "2024-01-01", created, null, created + 1, type, true, false, 12,
        null, "r-$id", 3, 9, "anchor-$id",
    )

    /**
     * Marks differ only in id, card id, seq and creation time; every other column is fixed or
     * built from the id.
     */
    private fun mark(id: String, cardId: String, seq: Int, created: Long) = MarkEntity(
        id, cardId, "text", "match", 1, "note", null, created, null, 0L, "p", 2, 3, "p", 4, 5, seq, 0, 1, 0, 0.5f,
        null, "https://img/$id", "links",
    )

    @Test
    fun opensCreatesItsSchemaAndPassesItsOwnValidation() = runBlocking {
        assertTrue(db is CuboxDatabase_Impl)
        // Room keeps the identity hash of the schema it created in room_master_table at id 42, and
        // the literal pins it, so any change to the entities changes this value.
        val hash = read { c -> c.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42").use { it.step(); it.getText(0) } }
        assertEquals("469a037884601e8a643896b4c47e8ebd", hash)
        // onValidateSchema compares the tables found on the connection with the expected ones. On
        // a mismatch, its message shows both.
        val result = read { c -> CardDatabaseCallback(db as CuboxDatabase_Impl).onValidateSchema(c) }
        assertTrue(result.expectedFoundMsg, result.isValid)
    }

    @Test
    fun schemaThatDoesNotMatchFailsValidation() {
        // The open database is closed and its file deleted, so that a hand-made file under another
        // name can be opened instead.
        db.close()
        context.deleteDatabase("cubox.db")
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null).apply {
            // A card table with two columns cannot match the entity; setting version stores 3 in
            // the file's user_version.
            execSQL("CREATE TABLE card (cardId TEXT NOT NULL PRIMARY KEY, title TEXT)")
            version = 3
            close()
        }
        db = Room.databaseBuilder(context, CuboxDatabase::class.java, "old.db").build()
        try {
            // Room opens the file on first use, so the schema check runs at this read and throws
            // IllegalStateException with the expected and found table info.
            runBlocking { read { c -> count(c, "card") } }
            fail()
        } catch (e: IllegalStateException) {
            val message = e.message!!
            assertTrue(message, message.startsWith("Pre-packaged database has an invalid schema: card(teltarel.cubox.ink.data.db.entities.CardEntity).\n Expected:\n"))
            assertTrue(message, message.contains("Found:\nTableInfo {\n    name = 'card'"))
        }
    }

    @Test
    fun cardQueriesReturnWhatWasInserted() = runBlocking {
        val unreadOld = card("c1", false, false, 0, "A", 100)
        val read = card("c2", true, false, 1, "B", 300)
        val unreadNew = card("c6", false, false, 1, "C", 200)
        // Only c1, c2 and c6 appear in the expected lists. c3 is archiving, c4 has type 2 and c5
        // has an empty name, and all three are left out.
        val cards = listOf(unreadOld, read, card("c3", false, true, 0, "D", 400), card("c4", false, false, 2, "E", 500),
            card("c5", false, false, 0, "", 600), unreadNew)
        write(InsertCardsDbOperation(db.cardDao(), cards))
        // Operation 0 reads one card by id and gives null for an unknown id.
        assertEquals(unreadOld, read(CardMarkDbOperation("c1", 0)))
        assertNull(read(CardMarkDbOperation("missing", 0)))
        // Query 18 as a flow and query 16 as a single read return the same cards, newest creation
        // time first: c2 at 300, c6 at 200, then c1 at 100.
        assertEquals(listOf(read, unreadNew, unreadOld), QueryFlows.createFlow(db.cardDao().db, arrayOf("card"), CardNavigationHandler(18)).first())
        assertEquals(listOf(read, unreadNew, unreadOld), read(CardNavigationHandler(16)))

        // The unread list follows the table: marking a card read sends the list again without it.
        val unreadLists = Channel<Any?>(Channel.UNLIMITED)
        // The collector runs on Default so this runBlocking thread stays free to write while it
        // waits. The unlimited channel keeps every list emitted.
        val collector = launch(Dispatchers.Default) {
            QueryFlows.createFlow(db.cardDao().db, arrayOf("card"), CardNavigationHandler(19)).collect { unreadLists.send(it) }
        }
        withTimeout(10_000) {
            // Query 19 lists only unread cards, so read card c2 is absent and the order is still
            // newest first.
            assertEquals(listOf(unreadNew, unreadOld), unreadLists.receive())
            // Operation 3 marks card c1 read. The write touches the card table, so the flow emits
            // again.
            write(CardMarkDbOperation("c1", 3))
            assertEquals(listOf(unreadNew), unreadLists.receive())
        }
        // The collector is a child of runBlocking, so it has to be cancelled before the test can
        // return.
        collector.cancel()
        assertEquals(unreadOld.copy(isRead = true), read(CardMarkDbOperation("c1", 0)))
        // The delete takes one placeholder per id; removing two of the six cards leaves four.
        write(DeleteCardsByIdsOperation("DELETE FROM card WHERE cardId IN (?,?)", listOf("c1", "c2")))
        assertNull(read(CardMarkDbOperation("c1", 0)))
        assertNull(read(CardMarkDbOperation("c2", 0)))
        assertEquals(4L, read { c -> count(c, "card") })
    }

    @Test
    fun marksComeBackInSeqOrderAndSummariesAreWrittenAndDeleted() = runBlocking {
        val second = mark("m1", "c1", 2, 10)
        val firstOld = mark("m2", "c1", 1, 5)
        val firstNew = mark("m3", "c1", 1, 20)
        db.markDao().insertAll(listOf(second, firstNew, firstOld, mark("m4", "c9", 0, 1)))
        // Operation 7 returns a card's marks by seq, and by creation time when seq is equal: m2
        // (seq 1, time 5), m3 (seq 1, time 20), then m1 (seq 2). The mark of c9 is left out.
        assertEquals(listOf(firstOld, firstNew, second), read(CardMarkDbOperation("c1", 7)))
        // Operation 8 reads one mark by id; operation 6 then deletes it, and the next read gives
        // null.
        assertEquals(second, read(CardMarkDbOperation("m1", 8)))
        write(CardMarkDbOperation("m1", 6))
        assertNull(read(CardMarkDbOperation("m1", 8)))

        // The two summaries differ in card id: s1 has none, and s2 belongs to c1.
        val summaries = listOf(SummaryEntity("s1", null, "sum", 1, null, 1L, null, 2L), SummaryEntity("s2", "c1", null, 0, null, 1L, null, 2L))
        write(InsertSummariesDbOperation(db.summaryDao(), summaries))
        assertEquals(2L, read { c -> count(c, "summary") })
        // After operation 10 runs on s1, s2 must still be there with card c1.
        write(CardMarkDbOperation("s1", 10))
        assertEquals(1L, read { c -> count(c, "summary WHERE idStr = 's2' AND cardId = 'c1'") })
    }
}
