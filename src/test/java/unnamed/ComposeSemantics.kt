/*
 * Every query idles the main looper and reads the whole merged semantics tree again, so no node is
 * held between calls. tap and type call the node's semantics action directly instead of sending
 * touch events. The Compose root is found by walking the decor view's children.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives a composed activity as a user would, through its semantics: the texts shown, taps, typing. */
class ComposeSemantics(private val activity: ComponentActivity) {
    fun nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        // Merging folds a button's child texts into the button node, which lets tap find a
        // clickable node by the text it shows.
        return (view() as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /** The composed view, where a finger's touches go. */
    fun view(): View = root(activity.window.decorView) as View

    /**
     * Only the Text property is read. A node without it gives an empty list.
     */
    fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * first throws NoSuchElementException when no node shows the text.
     */
    fun node(text: String): SemanticsNode = nodes().first { text in texts(it) }

    fun tap(text: String) {
        // This picks the first node that both shows the text and has OnClick. The action's Boolean
        // result is ignored.
        nodes().first { text in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    /** Types into the [index]th text field on the screen. */
    fun type(index: Int, text: String) {
        // Fields are numbered in tree order. An index past their count throws
        // IndexOutOfBoundsException.
        nodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /** Runs the frames until [condition] holds, drawing the window each time: under Robolectric, Compose lays out a change when drawn. */
    fun waitFor(condition: () -> Boolean) {
        // The ten-second deadline is checked only between attempts. A condition that never holds
        // fails with the texts then shown.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out; shown: ${nodes().map(::texts)}" }
            activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The short real sleep gives work on other threads wall time, which the looper's fake
            // clock does not provide.
            Thread.sleep(5)
        }
    }

    /**
     * The search goes depth first, children in index order, and the first ViewRootForTest found
     * wins.
     */
    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }
}
