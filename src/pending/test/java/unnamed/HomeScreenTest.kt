package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen as composed: the synced cards, a tap that opens one, a pull that refreshes. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val fixture = SyncFixture()

    @After
    fun stop() = fixture.close()

    private fun composeView(view: View): View? =
        if (view is ViewRootForTest) view else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    /** Runs the frames until [text] shows, drawing the window each time: Compose lays out its changes when drawn. */
    private fun waitForText(activity: ComponentActivity, screen: ComposeSemantics, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (screen.nodes().none { text in screen.texts(it) }) {
            check(System.currentTimeMillis() < end) { "Timed out; shown: ${screen.nodes().map(screen::texts)}" }
            activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    /** A finger dragged down the list, from near its top, as a user pulls to refresh. */
    private fun pull(view: View) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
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
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HomeScreen(fixture.container, { routes += it }) }
        val screen = ComposeSemantics(activity)
        waitForText(activity, screen, "First")
        screen.tap("First")
        assertEquals(listOf("reader/c1/UNREAD"), routes)

        fixture.putCard("c2", "Second")
        pull(composeView(activity.window.decorView)!!)
        waitForText(activity, screen, "Second")
        waitForText(activity, screen, "Up to date")
    }
}
