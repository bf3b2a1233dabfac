/*
 * Composes HomeScreen on a signed-in fixture and drives it as a user would, through
 * ComposeSemantics. It waits for the synced card's text, taps it and checks the route handed to
 * the navigation callback. It then adds a card on the server and pulls the list down until that
 * card and the refresh message both appear.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen as composed: the synced cards, a tap that opens one, a pull that refreshes. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val fixture = SignedInFixture()

    @After
    fun stop() = fixture.close()

    /**
     * Polls until some semantics node carries the text, because the list fills asynchronously.
     */
    private fun waitForText(screen: ComposeSemantics, text: String) = screen.waitFor { screen.nodes().any { text in screen.texts(it) } }

    /** A finger dragged down the list, from near its top, as a user pulls to refresh. */
    private fun pull(view: View) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            // Each step is 16 ms later and 15 px lower, starting 150 px down at the view's
            // horizontal middle, so the 20 moves cover 300 px.
            val event = MotionEvent.obtain(start, start + step * 16L, action, view.width / 2f, 150f + step * 15f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 20)
    }

    @Test
    fun theScreenListsTheSyncedCardsOpensOneAndRefreshesOnPull() {
        fixture.putCard("c1", "First")
        fixture.sync()
        val routes = ArrayList<String>()
        val composed = ComposeHarness { HomeScreen(fixture.container, { routes += it }, {}) }
        val screen = ComposeSemantics(composed.activity)
        waitForText(screen, "First")
        screen.tap("First")
        // The route is built from the tapped card's id and the filter the list is showing.
        assertEquals(listOf("reader/c1/UNREAD"), routes)

        // c2 exists only on the server until the pull's refresh syncs it.
        fixture.putCard("c2", "Second")
        pull(screen.view())
        waitForText(screen, "Second")
        waitForText(screen, "Up to date")
    }
}
