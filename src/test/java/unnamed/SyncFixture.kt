package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.preferences.core.Preferences
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.StubServer
import teltarel.cubox.ink.CuboxApp
import teltarel.cubox.ink.data.db.entities.CardEntity
import teltarel.cubox.ink.data.db.entities.MarkEntity

/** The app's container pointed at a stub server with a signed-in account, for the sync and home feed tests. */
class SyncFixture : AutoCloseable {
    val container = (RuntimeEnvironment.getApplication() as CuboxApp).container
    val stub = StubServer.start()
    val account = stub.addAccount("reader@example.org", "secret")

    init {
        setOnline(true)
        runBlocking {
            container.settingsRepository().setServerUrl(stub.url)
            container.settings().saveSession(stub.issueToken(account), account.userId)
        }
    }

    fun setOnline(online: Boolean) {
        val connectivity = container.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Puts an article card on the server, as another of the account's devices would save it. */
    fun putCard(cardId: String, title: String, extra: Map<String, Any?> = emptyMap()) =
        stub.sync.putCard(account, cardId, mapOf("title" to title, "articleName" to "$cardId.html", "type" to 0) + extra)

    fun sync(): SyncResult = runBlocking { container.syncManager().sync(SyncMode.MANUAL) }

    fun prefs(): Preferences = runBlocking { container.app.prefsHolder().data.first() }

    fun <R> read(block: (SQLiteConnection) -> R): R = runBlocking { RoomUtils.execute(block, container.database(), true, false) }

    fun write(sql: String, vararg args: Any) = runBlocking {
        RoomUtils.execute({ c: SQLiteConnection ->
            c.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg -> if (arg is String) statement.bindText(i + 1, arg) else statement.bindLong(i + 1, (arg as Number).toLong()) }
                statement.step()
            }
        }, container.database(), false, true)
    }

    fun card(cardId: String): CardEntity? = read(CardMarkDbOperation(cardId, 0)) as CardEntity?

    @Suppress("UNCHECKED_CAST")
    fun marks(cardId: String): List<MarkEntity> = read(CardMarkDbOperation(cardId, 7)) as List<MarkEntity>

    fun count(table: String): Long = read { c -> c.prepare("SELECT count(*) FROM $table").use { it.step(); it.getLong(0) } }

    override fun close() = stub.close()
}
