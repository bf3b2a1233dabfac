/*
 * Drives SyncViewModel against a signed-in fixture's container and server. It checks the text that
 * refresh() returns for each outcome, the card list shown for each FeedFilter, and the per-filter
 * paging counters. The list is read from unreadCountState only after idling the main looper, so
 * that values posted there are applied before each check. waitFor polls until the shown ids match,
 * because syncs finish asynchronously. The fixture is closed after every test.
 */
package unnamed

import android.os.Looper
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teltarel.cubox.ink.data.db.entities.CardEntity

/** The home feed's view model: refresh()'s messages, the filter and its list, the paging counters. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val fixture = SignedInFixture()
    private val viewModel = SyncViewModel(fixture.container)

    @After
    fun stop() = fixture.close()

    /**
     * runBlocking because refresh suspends; its return value is the message the tests compare.
     */
    private fun refresh() = runBlocking { viewModel.refresh() }

    @Suppress("UNCHECKED_CAST")
    private fun shownIds(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast is unchecked, and the tests compare only the card ids.
        return (viewModel.unreadCountState.value as List<CardEntity>).map { it.cardId }
    }

    /**
     * On timeout, the failure message lists the ids that were shown.
     */
    private fun waitFor(condition: () -> Boolean) = fixture.waitFor({ "with ${shownIds()} shown" }, condition)

    private fun waitForList(ids: List<String>) = waitFor { shownIds() == ids }

    @Test
    fun refreshGivesTheMessageOfEachOutcome() {
        fixture.putCard("c1", "First")
        // The UNREAD counter is set to 5 first, so the assertion below shows that a successful
        // refresh resets it to 0.
        viewModel.increment(FeedFilter.UNREAD, 5, 10)
        assertEquals("Up to date", refresh())
        assertEquals(0, viewModel.counterFor(FeedFilter.UNREAD).value)

        // While the server reports an import in progress, refresh returns the importing message.
        // The flag is cleared again so that the later cases reach the network.
        fixture.stub.sync.library(fixture.account).importing = true
        assertEquals("Importing your cards…", refresh())
        fixture.stub.sync.library(fixture.account).importing = false

        fixture.online(false)
        assertEquals("No network connection", refresh())
        fixture.online(true)

        // A token the server does not know: its refusal is too long to show, so the code is shown.
        fixture.container.accountStore().setToken("unknown")
        assertEquals("Sync failed (401)", refresh())

        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there.
        // A refused connection is then reported the same way as having no network.
        val closedPort = ServerSocket(0).use { it.localPort }
        runBlocking { fixture.container.settingsRepository().setServerUrl("http://127.0.0.1:$closedPort/") }
        assertEquals("No network connection", refresh())
    }

    @Test
    fun switchingTheFilterSwitchesTheList() {
        // The three creation times are in two formats, one without the T and the Z. The list shows
        // the newest first, c3 then c1, with the read card c2 left out under UNREAD.
        fixture.putCard("c1", "Unread, older", mapOf("createTime" to "2024-01-01T08:00:00Z"))
        fixture.putCard("c2", "Read", mapOf("isRead" to true, "createTime" to "2024-01-02T08:00:00Z"))
        fixture.putCard("c3", "Unread, newer", mapOf("createTime" to "2024-01-03 08:00:00"))
        fixture.sync()
        waitForList(listOf("c3", "c1"))
        // FilterActionTask with 0 switches to RECENT, which also lists the read card; with 1 it
        // returns to the unread list.
        FilterActionTask(viewModel, 0).invoke()
        assertEquals(FeedFilter.RECENT, viewModel.statusFlow.value)
        waitForList(listOf("c3", "c2", "c1"))
        FilterActionTask(viewModel, 1).invoke()
        waitForList(listOf("c3", "c1"))
    }

    @Test
    fun theCountersStayWithinTheirLimits() {
        // Trace: the counter goes 0, then 20, then 40 in steps of 20. A third step would reach 60,
        // past the limit of 45, so the counter stays at 40 and canLoadMore turns false. A
        // decrement of 50 from 40 stops at 0. RECENT keeps its own counter at 0 throughout.
        assertTrue(viewModel.canLoadMore(FeedFilter.UNREAD, 20, 45, 20))
        viewModel.increment(FeedFilter.UNREAD, 20, 45)
        viewModel.increment(FeedFilter.UNREAD, 20, 45)
        assertEquals(40, viewModel.counterFor(FeedFilter.UNREAD).value)
        assertFalse(viewModel.canLoadMore(FeedFilter.UNREAD, 20, 45, 20))
        viewModel.increment(FeedFilter.UNREAD, 20, 45)
        assertEquals(40, viewModel.counterFor(FeedFilter.UNREAD).value)
        assertEquals(0, viewModel.counterFor(FeedFilter.RECENT).value)
        viewModel.decrement(FeedFilter.UNREAD, 50, 45)
        assertEquals(0, viewModel.counterFor(FeedFilter.UNREAD).value)

        // With 25 cards, the list grows by 5 past its first page; when a sync removes 10, that count steps back.
        for (i in 1..25) fixture.putCard("c$i", "Card $i")
        fixture.sync()
        waitFor { shownIds().size == 25 }
        // With all 25 cards shown, canLoadMore is true for a FEED_PAGE_SIZE step before the
        // counter is raised by 5.
        assertTrue(viewModel.canLoadMore(FeedFilter.UNREAD, FEED_PAGE_SIZE, 25, FEED_PAGE_SIZE))
        viewModel.increment(FeedFilter.UNREAD, 5, 25)
        for (i in 1..10) fixture.stub.sync.deleteCard(fixture.account, "c$i")
        fixture.sync()
        // After ten deletions leave 15 cards, the sync itself brings the UNREAD counter back to 0
        // without any decrement call.
        waitFor { shownIds().size == 15 && viewModel.counterFor(FeedFilter.UNREAD).value == 0 }
    }
}
