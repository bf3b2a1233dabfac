/*
 * Builds the shared test setup. StubFixture takes the Robolectric app's container, starts a
 * StubServer, marks the network online and points the settings at the server, all in construction,
 * so it must be closed to stop the server. Its helpers read preferences, run SQL on the app
 * database through RoomUtils, and drive the main looper until async work lands. SignedInFixture
 * adds a stored session for one stub account, plus helpers that put cards on the server, store and
 * read local cards and marks, and run a manual sync.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.ReaderRoutes
import stub.StubServer
import teltarel.cubox.ink.CuboxApp
import teltarel.cubox.ink.data.db.entities.CardEntity
import teltarel.cubox.ink.data.db.entities.MarkEntity

/** The tests' ground: the app's container, online, pointed at a stub server of its own. */
open class StubFixture : AutoCloseable {
    val container: AppContainer = (RuntimeEnvironment.getApplication() as CuboxApp).container
    val stub = StubServer.start()

    init {
        online(true)
        runBlocking { container.settingsRepository().setServerUrl(stub.url) }
    }

    fun online(on: Boolean) {
        val connectivity = container.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // With on false, the active network gets capabilities with no flags at all.
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper until [condition] holds; a timeout tells what [shown] gives. */
    fun waitFor(shown: () -> Any? = { "" }, condition: () -> Boolean) {
        // Gives up after ten seconds of wall time. It sleeps 5 ms between passes so other threads
        // can progress before the looper is idled again.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out ${shown()}" }
            Thread.sleep(5)
        }
    }

    fun prefs(): Preferences = runBlocking { container.app.prefsHolder().data.first() }

    fun <R> read(block: (SQLiteConnection) -> R): R = runBlocking { RoomUtils.execute(block, container.database(), true, false) }

    fun <R> write(block: (SQLiteConnection) -> R): R = runBlocking { RoomUtils.execute(block, container.database(), false, true) }

    fun write(sql: String, vararg args: Any) = write { c ->
        c.prepare(sql).use { statement ->
            args.forEachIndexed { i, arg -> if (arg is String) statement.bindText(i + 1, arg) else statement.bindLong(i + 1, (arg as Number).toLong()) }
            statement.step()
        }
    }

    /**
     * table is spliced into the SQL, so callers may append a WHERE clause, as SyncTest does.
     */
    fun count(table: String): Long = read { c -> c.prepare("SELECT count(*) FROM $table").use { it.step(); it.getLong(0) } }

    override fun close() = stub.close()
}

/** The ground of the sync, home feed, reader and start tests: signed in to a stub account, its cards stored as a sync leaves them. */
class SignedInFixture : StubFixture() {
    val account = stub.addAccount("reader@example.org", "secret")

    init {
        // Saves a freshly issued stub token and the account's user id as the session, so the
        // container acts as signed in from construction.
        runBlocking { container.settings().saveSession(stub.issueToken(account), account.userId) }
    }

    /** Puts an article card on the server, as another of the account's devices would save it. */
    fun putCard(cardId: String, title: String, extra: Map<String, Any?> = emptyMap()) =
        stub.sync.putCard(account, cardId, mapOf("title" to title, "articleName" to "$cardId.html", "type" to 0) + extra)

    fun sync(): SyncResult = runBlocking { container.syncManager().sync(SyncMode.MANUAL) }

    /** A card of the account on the server, stored locally as [local] makes it from the unread card of that id. */
    fun addCard(html: String = "<p>An article</p>", local: (CardEntity) -> CardEntity = { it }): ReaderRoutes.Card {
        // The server card comes first, and its id and article name build the local row, so both
        // sides agree on them.
        val card = stub.reader.addCard(account, html)
        store(local(localCard(card.cardId, card.articleName)))
        return card
    }

    fun localCard(cardId: String, articleName: String) = CardEntity(
        cardId, "Card $cardId", null, "https://example.org/$cardId", "example.org", null, null, articleName, null, null, null,
        false, false, false, false, null, null, null, 1L, null, 1L, 0, true, false, 100, null, null, 0, 0, null,
    )

    fun store(card: CardEntity) = write(InsertCardsDbOperation(container.database().cardDao(), listOf(card)))

    /**
     * With 0 the result is cast to a nullable card; with 7, below, it is cast to a mark list.
     */
    fun card(cardId: String): CardEntity? = read(CardMarkDbOperation(cardId, 0)) as CardEntity?

    @Suppress("UNCHECKED_CAST")
    fun marks(cardId: String): List<MarkEntity> = read(CardMarkDbOperation(cardId, 7)) as List<MarkEntity>

    /** The reader's view model for [cardId], once its opening has ended. */
    fun open(cardId: String): CardListViewModel = CardListViewModel(container, cardId).also { settle(it.viewModelScope.coroutineContext[Job]!!) }

    /** Runs the main looper until [job]'s children have all ended. */
    fun settle(job: Job) = waitFor { job.children.none() }
}
