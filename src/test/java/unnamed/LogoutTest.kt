/*
 * Signs in by password against the fixture's server, then puts local data everywhere logout must
 * clear it: a summary row in the database, an article file in the cache directory and a sync time
 * in settings. After logout it checks that the token, the rows, the cache files and the sync time
 * are gone while the region setting survives. The cycle runs twice. The first time the server
 * answers and revokes the account's tokens. The second time the server has been closed, so logout
 * returns an ErrorResult yet still clears everything.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logout tells the server, and ends the session and removes the account's local data whatever the server answers. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val fixture = StubFixture()
    private val container = fixture.container
    private val stub = fixture.stub
    private val repository = SignInRepository(container)

    @After
    fun stop() = fixture.close()

    private fun signInWithData() {
        assertTrue(runBlocking { repository.signInByPassword("reader@example.org", "right password") } is SuccessResult<*>)
        fixture.write("INSERT INTO summary (idStr, genStatus, createTimeStamp, updateTimeStamp) VALUES ('s1', 1, 0, 0)")
        // parentFile!! is the articles directory, which is created first so that writeText has
        // somewhere to write.
        File(container.app.cacheDir, "articles/s1.html").apply { parentFile!!.mkdirs() }.writeText("<p>cached</p>")
        runBlocking { container.settings().setSyncTime("2024-05-01T10:00:00Z") }
    }

    private fun assertSignedOutAndCleared() {
        assertNull(container.accountStore().token())
        assertEquals(0L, fixture.count("summary"))
        // The whole cache directory must be empty, not only the articles file.
        assertEquals(emptyList<String>(), container.app.cacheDir.list()!!.toList())
        val prefs = fixture.prefs()
        assertNull(prefs[ReaderSettingsStore.SYNC_TIME_KEY])
        // The region chosen before sign-in is kept through logout, unlike the sync time.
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
        // Closing the server makes the logout request fail to connect, which is the case where
        // local clearing must still happen.
        stub.close()
        val failed = runBlocking { repository.logout() }
        assertTrue("$failed", failed is ErrorResult && failed.message.startsWith("Failed to connect"))
        assertSignedOutAndCleared()
    }
}
