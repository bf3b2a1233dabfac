/*
 * Launches MainActivity through Robolectric on a signed-in fixture and checks what its start does.
 * That covers which root screen shows with and without a token, the sign-out path and the startup
 * jobs: a sync, the caching of an article and the upgrade check. It also covers stopping and
 * restarting the sync job, remote WebView debugging, volume key handling and the edge-to-edge
 * window setup. Every launched controller is kept so that close() can tear it down. Screens are
 * read through ComposeSemantics, and waitFor polls because the jobs and the composition finish
 * asynchronously.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import teltarel.cubox.ink.MainActivity

/** The app's start: MainActivity with its window, root navigation and start jobs, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val fixture = SignedInFixture()
    /**
     * Every controller made by launch(), kept so that close() can destroy it.
     */
    private val launched = ArrayList<ActivityController<MainActivity>>()

    /** Destroyed at the end, so that their start jobs end with the test (the warm-up runs once per process). */
    @After
    fun close() {
        launched.forEach { it.pause().stop().destroy() }
        // Runs what the teardown posted to the main looper before the fixture shuts down.
        shadowOf(Looper.getMainLooper()).idle()
        fixture.close()
    }

    /**
     * setup() takes the activity through create, start, resume and visible in one call.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }

    private fun ComposeSemantics.shows(text: String) = nodes().any { text in texts(it) }

    @Test
    fun theAppStartsSignedOutOnTheSignInScreenAndSignedInOnTheHomeFeed() {
        val token = fixture.container.accountStore().token()
        // The token is saved and cleared so that the first launch starts signed out. It is
        // restored for the second launch in the same test.
        fixture.container.accountStore().setToken(null)
        val signedOut = ComposeSemantics(launch().get())
        signedOut.waitFor { signedOut.shows("Sign in with your email") }

        fixture.container.accountStore().setToken(token)
        fixture.putCard("c1", "First card")
        val signedIn = ComposeSemantics(launch().get())
        signedIn.waitFor { signedIn.shows("Unread") && signedIn.shows("First card") }
    }

    @Test
    fun signOutOnTheHomeFeedLogsOutClearsTheCardsAndShowsSignIn() {
        fixture.putCard("c1", "First card")
        val screen = ComposeSemantics(launch().get())
        screen.waitFor { screen.shows("First card") }
        screen.tap("Sign out")
        screen.waitFor { screen.shows("Sign in with your email") }
        // Signing out revokes the account's tokens on the server as well as clearing the local
        // token and the card table.
        assertEquals(emptyList<String>(), fixture.stub.tokensOf(fixture.account))
        assertNull(fixture.container.accountStore().token())
        assertEquals(0L, fixture.count("card"))
    }

    @Test
    fun aStartRunsTheStartupRoutineASyncAndWithATokenTheUpgradeCheck() {
        val card = fixture.stub.reader.addCard(fixture.account, "<p>Warm</p>")
        // An upgrade offer with version 2.0 and a download URL under the fixture's server. The
        // wait below ends only once the start's upgrade check has stored it in upgradeState.
        fixture.stub.account.upgrade = mapOf("title" to "Cubox 2", "message" to "Faster sync", "url" to fixture.stub.url + "cubox-2.apk", "build" to 2, "version" to "2.0")
        val activity = launch().get()
        // The cast to ResourceFetcher gives access to articleUrl and findCached.
        val cache = fixture.container.resourceFetcher.value as ResourceFetcher
        val articleUrl = cache.articleUrl(fixture.account.userId, card.articleName)
        // All three start jobs must have finished: the card synced into the database, its article
        // cached and the upgrade offer read.
        ComposeSemantics(activity).waitFor {
            fixture.card(card.cardId) != null && cache.findCached(articleUrl) != null &&
                fixture.container.upgradeState.value?.version == "2.0"
        }
        // syncJob is still active even after the first sync has delivered the card.
        assertTrue(activity.syncJob!!.isActive)
    }

    @Test
    fun stopCancelsTheSyncAndTheNextStartLaunchesAnother() {
        val controller = launch()
        val sync = controller.get().syncJob!!
        // Stopping cancels the job and clears the field. start() alone, without a new create,
        // launches a fresh job.
        controller.pause().stop()
        assertTrue(sync.isCancelled)
        assertNull(controller.get().syncJob)
        controller.start()
        assertTrue(controller.get().syncJob!!.isActive)
    }

    @Test
    @Config(shadows = [DebuggingWebView::class])
    fun aBuildThatIsNotDebuggableKeepsItsWebViewsClosedToRemoteDebugging() {
        launch()
        assertEquals(false, DebuggingWebView.debugging)
    }

    @Test
    fun volumeKeysAreConsumedOnlyWhileAHandlerIsSet() {
        val activity = launch().get()
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)
        // With no handler the volume key is not consumed. Once a handler is set, both the down and
        // the up events are consumed, yet the handler receives only the down event.
        assertFalse(activity.dispatchKeyEvent(down))
        val pressed = ArrayList<Any?>()
        activity.keyHandler = { event: Any? -> pressed += event }
        assertTrue(activity.dispatchKeyEvent(down))
        assertTrue(activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP)))
        assertEquals(listOf(down), pressed)
    }

    @Test
    fun onApi35TheWindowDrawsBehindTransparentBarsIntoTheCutoutAndFollowsDarkMode() {
        val activity = launch().get()
        val window = activity.window
        val decor = window.decorView as ViewGroup
        assertFalse(window.decorFitsSystemWindows())
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, window.attributes.layoutInDisplayCutoutMode)
        @Suppress("DEPRECATION")
        assertEquals(listOf(Color.TRANSPARENT, Color.TRANSPARENT), listOf(window.statusBarColor, window.navigationBarColor))
        // With fully transparent bars, contrast enforcement lets the system keep the navigation
        // bar readable.
        assertTrue(window.isNavigationBarContrastEnforced)
        val bars = WindowInsetsControllerCompat(window, decor)
        assertTrue(bars.isAppearanceLightStatusBars)

        // Switching to night qualifiers and dispatching the new configuration makes the window
        // redo its bar appearance, turning light appearance off for both bars.
        RuntimeEnvironment.setQualifiers("+night")
        decor.dispatchConfigurationChanged(Configuration(activity.resources.configuration))
        assertFalse(bars.isAppearanceLightStatusBars)
        assertFalse(bars.isAppearanceLightNavigationBars)
    }
}
