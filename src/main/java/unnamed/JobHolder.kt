/*
 * Holds the running job of the cursor blink and the current alpha used for drawing.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * Compose foundation's CursorAnimationState (internal): the blink of a text field's cursor. [ref] holds the running
 * blink; CoroutineBlock's label 7 (its snapToVisibleAndAnimate) starts a new one, a [PendingJobBlock], in its place.
 * The cursor is drawn with [cursorAlpha]; it blinks only when [animate].
 */
class JobHolder(val animate: Boolean) {
    /**
     * An AtomicReference, so concurrent swaps of the running job cannot lose one.
     */
    @JvmField
    val ref = AtomicReference<Job?>(null)

    /**
     * Snapshot state, so writes redraw whatever reads it; it starts at 0, which is a hidden
     * cursor.
     */
    var cursorAlpha by mutableFloatStateOf(0f)
}
