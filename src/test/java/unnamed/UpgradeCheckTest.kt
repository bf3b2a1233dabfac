/*
 * Runs UpgradeFetcher.checkUpgrade twice against StubFixture's server, which offers build 2. The
 * first check must publish the offered fields as an UpgradeBean in container.upgradeState. Once
 * that state is cleared, a second check on the same day must leave it null.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import teltarel.cubox.ink.data.api.UpgradeBean

/** The upgrade check (MainActivity's UpgradeFetcher, mode 0) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class UpgradeCheckTest {
    private val fixture = StubFixture()
    private val container = fixture.container
    private val stub = fixture.stub

    /**
     * Stops the fixture after each test, so no server outlives it.
     */
    @After
    fun stop() = fixture.close()

    @Test
    fun theUpgradeCheckPublishesTheServersBeanOnceAndSkipsASecondCheckTheSameDay() {
        // The server offers this map only when its build is above the build the app sends.
        stub.account.upgrade = mapOf("title" to "Cubox 2", "message" to "Faster sync", "url" to stub.url + "cubox-2.apk", "build" to 2, "version" to "2.0")
        runBlocking { UpgradeFetcher(container).checkUpgrade() }
        assertEquals(UpgradeBean("Cubox 2", "Faster sync", stub.url + "cubox-2.apk", 2, "2.0"), container.upgradeState.value)

        // Clearing the state shows whether the second check publishes anything at all.
        container.upgradeState.value = null
        runBlocking { UpgradeFetcher(container).checkUpgrade() }
        assertNull(container.upgradeState.value)
    }
}
