package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.ReaderRoutes
import stub.StubServer
import teltarel.cubox.ink.CuboxApp
import teltarel.cubox.ink.data.db.entities.CardEntity
import teltarel.cubox.ink.data.db.entities.MarkEntity

/**
 * The reader tests' ground: the app online, pointed at the stub server and signed in to a stub account, with cards
 * on the server and in the local database as a sync leaves them.
 */
class ReaderFixture : AutoCloseable {
    val container: AppContainer = (RuntimeEnvironment.getApplication() as CuboxApp).container
    val stub = StubServer.start()
    val account = stub.addAccount("reader@example.org", "secret")

    init {
        online(true)
        runBlocking {
            container.settingsRepository().setServerUrl(stub.url)
            container.settings().saveSession(stub.issueToken(account), account.userId)
        }
    }

    fun online(on: Boolean) {
        val connectivity = container.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** A card of the account on the server, stored locally as [local] makes it from the unread card of that id. */
    fun addCard(html: String = "<p>An article</p>", local: (CardEntity) -> CardEntity = { it }): ReaderRoutes.Card {
        val card = stub.reader.addCard(account, html)
        store(local(localCard(card.cardId, card.articleName)))
        return card
    }

    fun localCard(cardId: String, articleName: String) = CardEntity(
        cardId, "Card $cardId", null, "https://example.org/$cardId", "example.org", null, null, articleName, null, null, null,
        false, false, false, false, null, null, null, 1L, null, 1L, 0, true, false, 100, null, null, 0, 0, null,
    )

    fun store(card: CardEntity) = runBlocking {
        RoomUtils.execute(InsertCardsDbOperation(container.database().cardDao(), listOf(card)), container.database().cardDao().db, false, true)
    }

    fun card(cardId: String): CardEntity? =
        runBlocking { RoomUtils.execute(CardMarkDbOperation(cardId, 0), container.database().cardDao().db, true, false) as CardEntity? }

    @Suppress("UNCHECKED_CAST")
    fun marks(cardId: String): List<MarkEntity> =
        runBlocking { RoomUtils.execute(CardMarkDbOperation(cardId, 7), container.database().markDao().db, true, false) as List<MarkEntity> }

    /** The reader's view model for [cardId], once its opening has ended. */
    fun open(cardId: String): CardListViewModel = CardListViewModel(container, cardId).also { settle(it.viewModelScope.coroutineContext[Job]!!) }

    /** Runs the main looper until [job]'s children have all ended. */
    fun settle(job: Job) = waitFor { job.children.none() }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(5)
        }
    }

    override fun close() = stub.close()
}
