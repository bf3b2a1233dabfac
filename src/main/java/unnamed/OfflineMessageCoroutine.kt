/*
 * Waits two seconds, then removes the offline message from the view model's card state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The font picker's block (id 1) that clears its offline [message] from the reader after two seconds. */
class OfflineMessageCoroutine(
    private val viewModel: CardListViewModel,
    private val message: String,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        // compareAndSet clears the state only while it still holds this message, so a newer
        // message set during the wait stays.
        viewModel.cardState.compareAndSet(message, null)
    }
}
