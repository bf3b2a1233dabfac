package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.sqlite.SQLiteConnection
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.StubServer
import teltarel.cubox.ink.CuboxApp

/** Logout tells the server, and ends the session and removes the account's local data whatever the server answers. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val container = (RuntimeEnvironment.getApplication() as CuboxApp).container
    private val stub = StubServer.start()
    private val repository = SignInRepository(container)

    @Before
    fun pointAtStub() {
        val connectivity = container.app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        runBlocking { container.settingsRepository().setServerUrl(stub.url) }
    }

    @After
    fun stop() = stub.close()

    private fun <R> database(readOnly: Boolean, block: (SQLiteConnection) -> R): R =
        runBlocking { RoomUtils.execute(block, container.database(), readOnly, !readOnly) }

    private fun signInWithData() {
        assertTrue(runBlocking { repository.signInByPassword("reader@example.org", "right password") } is SuccessResult<*>)
        database(false) { it.prepare("INSERT INTO summary (idStr, genStatus, createTimeStamp, updateTimeStamp) VALUES ('s1', 1, 0, 0)").use { s -> s.step() } }
        File(container.app.cacheDir, "articles/s1.html").apply { parentFile!!.mkdirs() }.writeText("<p>cached</p>")
        runBlocking { container.settings().setSyncTime("2024-05-01T10:00:00Z") }
    }

    private fun assertSignedOutAndCleared() {
        assertNull(container.accountStore().token())
        assertEquals(0L, database(true) { it.prepare("SELECT count(*) FROM summary").use { s -> s.step(); s.getLong(0) } })
        assertEquals(emptyList<String>(), container.app.cacheDir.list()!!.toList())
        val prefs = runBlocking { container.app.prefsHolder().data.first() }
        assertNull(prefs[ReaderSettingsStore.SYNC_TIME_KEY])
        assertEquals("EU", prefs[ReaderSettingsStore.REGION_CODE_KEY])
    }

    @Test
    fun logoutClearsTheTokenTheDatabaseAndTheCacheEvenWhenTheServerFails() {
        val account = stub.addAccount("reader@example.org", "right password")
        runBlocking { container.settings().setRegion("EU", "Europe") }
        signInWithData()
        assertEquals(SuccessResult(Unit), runBlocking { repository.logout() })
        assertEquals(emptyList<String>(), stub.tokensOf(account))
        assertSignedOutAndCleared()

        signInWithData()
        stub.close()
        val failed = runBlocking { repository.logout() }
        assertTrue("$failed", failed is ErrorResult && failed.message.startsWith("Failed to connect"))
        assertSignedOutAndCleared()
    }
}
