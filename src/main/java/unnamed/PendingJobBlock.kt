/*
 * Drives the cursor's blink by writing its alpha into the shared holder. The cursor shows at once.
 * When animating, it then hides and shows every 500 ms. It is hidden when the job is cancelled.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

/**
 * The blink that CursorAnimationState.snapToVisibleAndAnimate launches (CoroutineBlock's label 7): the previous blink
 * is cancelled and joined, the cursor shows, and, when the state animates, it turns off and on every 500 ms until
 * cancelled; it is hidden at the end. `completion` and `variant` are the merged lambda's constructor arguments; this
 * one is variant 17 and starts with no completion.
 */
class PendingJobBlock(
    private val previous: Job?,
    private val holder: JobHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Joining rather than only cancelling lets the previous blink's finally hide the cursor
        // before this one shows it. Without the join, that late write could leave the new cursor
        // hidden.
        previous?.cancelAndJoin()
        try {
            holder.cursorAlpha = 1f
            // Without animation the cursor stays shown until the job is cancelled.
            if (!holder.animate) awaitCancellation()
            while (true) {
                delay(500)
                holder.cursorAlpha = 0f
                delay(500)
                holder.cursorAlpha = 1f
            }
        } finally {
            holder.cursorAlpha = 0f
        }
    }
}
