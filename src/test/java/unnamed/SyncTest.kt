/*
 * Each test changes the stub server's cards, marks and summaries for the signed-in account, runs a
 * sync, and reads back local rows and the sync state kept in preferences. The tests cover
 * multi-page syncs, a sync that stops and resumes from its saved id, and the warm-up keys handed
 * on when article names change.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sync, through the container's sync manager, against the stub server's changes. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val fixture = SignedInFixture()
    private val stub = fixture.stub
    private val account = fixture.account

    @After
    fun stop() = fixture.close()

    /**
     * The resource key of an article: the server url, then article/, the user id and the article
     * name.
     */
    private fun key(name: String) = "${stub.url}article/${account.userId}/$name"

    @Test
    fun aFirstSyncFillsTheDatabaseAndStoresItsStateAndASecondAppliesOnlyTheChanges() {
        // Pages of two items make the first sync span several pages, yet it must still end with no
        // sync id stored.
        stub.sync.pageSize = 2
        fixture.putCard("c1", "First")
        fixture.putCard("c2", "Second")
        stub.sync.putMark(account, "m1", mapOf("cardId" to "c1", "text" to "quote", "seq" to 1))
        stub.sync.putMark(account, "m2", mapOf("cardId" to "c1", "text" to "other", "seq" to 2, "colorType" to 0))
        stub.sync.putSummary(account, "s1", mapOf("cardId" to "c1", "content" to "In short", "genStatus" to 2))
        // A first sync reports the key of every stored article, in card order.
        assertEquals(SyncSuccess(listOf(key("c1.html"), key("c2.html"))), fixture.sync())
        assertEquals("First", fixture.card("c1")!!.title)
        assertEquals(listOf("m1", "m2"), fixture.marks("c1").map { it.markId })
        assertEquals(1, fixture.marks("c1")[1].colorType)
        assertEquals(1L, fixture.count("summary WHERE idStr = 's1' AND content = 'In short'"))
        assertNull(fixture.prefs()[ReaderSettingsStore.SYNC_ID_KEY])
        // The stored sync time is the updateTime of s1, the last item put before syncing.
        assertEquals(stub.sync.item(account, "summary", "s1")!!["updateTime"], fixture.prefs()[ReaderSettingsStore.SYNC_TIME_KEY])

        // Read locally: c1 to line 42; c2's title is changed here only, so that a resent c2 would show.
        fixture.write("UPDATE card SET articleReadLine = ? WHERE cardId = ?", 42, "c1")
        fixture.write("UPDATE card SET title = ? WHERE cardId = ?", "Local", "c2")
        // The server edit carries articleReadLine 7, yet the local 42 must survive. c2 is not
        // resent, so it keeps its local title.
        fixture.putCard("c1", "First, edited", mapOf("articleReadLine" to 7))
        stub.sync.deleteMark(account, "m2")
        stub.sync.deleteSummary(account, "s1")
        // No article name changed, so this sync returns no keys.
        assertEquals(SyncSuccess(emptyList()), fixture.sync())
        val c1 = fixture.card("c1")!!
        assertEquals("First, edited", c1.title)
        assertEquals(42, c1.articleReadLine)
        assertEquals("Local", fixture.card("c2")!!.title)
        assertEquals(listOf("m1"), fixture.marks("c1").map { it.markId })
        assertEquals(0L, fixture.count("summary"))
        fixture.putCard("c2", "Gone soon")
        stub.sync.deleteCard(account, "c2")
        fixture.sync()
        assertNull(fixture.card("c2"))
    }

    @Test
    fun aPageWithoutItsSummaryPageEndsTheSyncAndTheNextGoesOnFromItsSyncId() {
        stub.sync.pageSize = 2
        // With summaries off, the first sync keeps c1 and c2 but not c3 and leaves a sync id,
        // which the next sync continues from.
        stub.sync.library(account).summariesOn = false
        fixture.putCard("c1", "First")
        fixture.putCard("c2", "Second")
        fixture.putCard("c3", "Third")
        fixture.sync()
        assertNotNull(fixture.card("c2"))
        assertNull(fixture.card("c3"))
        assertNotNull(fixture.prefs()[ReaderSettingsStore.SYNC_ID_KEY])

        fixture.sync()
        assertNotNull(fixture.card("c3"))
        assertNull(fixture.prefs()[ReaderSettingsStore.SYNC_ID_KEY])
        assertEquals(stub.sync.item(account, "card", "c3")!!["updateTime"], fixture.prefs()[ReaderSettingsStore.SYNC_TIME_KEY])
    }

    @Test
    fun aRenamedArticleYieldsAWarmUpKeyForTheResourceCache() {
        fixture.putCard("c1", "First", mapOf("articleName" to "first draft.html"))
        fixture.putCard("c2", "Archived", mapOf("isArchived" to true))
        fixture.sync()
        fixture.putCard("c1", "First", mapOf("articleName" to "final.html"))
        fixture.putCard("c2", "Archived", mapOf("articleName" to "other.html"))
        // Only c1's rename yields a key, the new name's. c2 is archived, so its rename yields
        // none.
        assertEquals(SyncSuccess(listOf(key("final.html"))), fixture.sync())
        fixture.putCard("c1", "Retitled", mapOf("articleName" to "final.html"))
        // A title change alone yields no key.
        assertEquals(SyncSuccess(emptyList()), fixture.sync())

        val handedOn = fixture.container.syncManager().warmupKeys
        // warmupKeys holds one list per sync that had keys: the first sync's single key, then the
        // rename's. The pending count stored in preferences is 2.
        assertEquals(listOf(key("first draft.html")), handedOn.tryReceive().getOrThrow())
        assertEquals(listOf(key("final.html")), handedOn.tryReceive().getOrThrow())
        assertEquals(2, fixture.prefs()[ReaderSettingsStore.ARTICLE_WARMUP_PENDING_KEY])
    }
}
