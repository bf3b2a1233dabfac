/*
 * Runs the node's bring-into-view as a suspend block on a coroutine scope and returns when it
 * finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A merged suspend lambda class; id 3 brings a newly focused FocusableNode into view. */
class PlaybackCoroutine(private val node: ReaderViewModel, private val completion: Continuation<*>?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.bringIntoView()
}
