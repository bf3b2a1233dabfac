/*
 * The constructor builds the activity, sets the content and settles once, so a new harness is
 * ready for queries and screenshots. A state change made later needs another settle() before
 * anything is read.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs a real composition in a ComponentActivity under Robolectric, for the Compose copies' tests. */
class ComposeHarness(content: @Composable () -> Unit) {
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        activity.setContent(content = content)
        settle()
    }

    /** Lets the main looper run the pending frames: recomposition, layout and draw. */
    fun settle() {
        // idleFor advances Robolectric's clock, so callbacks posted for later frame times run too.
        // Repeating it lets work scheduled during one frame run in the next, 80 ms in all.
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    /**
     * This takes the first child of the content frame, then that child's first child.
     * semanticsNodes needs this view to be a ViewRootForTest, or its cast throws.
     */
    val root: View get() = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)

    /**
     * By default nodes come back unmerged, so an action such as ScrollBy is found on the node that
     * declares it.
     */
    fun semanticsNodes(merged: Boolean = false): List<SemanticsNode> =
        (root as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(merged)

    /**
     * The decor view is drawn, so the picture covers the whole window and not only the composed
     * root.
     */
    fun screenshot(): Bitmap {
        val view = activity.window.decorView
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
