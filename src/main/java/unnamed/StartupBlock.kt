/*
 * Collects the card list for as long as its scope lives, and rereads the current filter and that
 * filter's counter on every emission, so a filter switch takes effect.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home feed's start (SyncViewModel launches it with id 4; [completion] and [id] are the compiled lambda's):
 * keeps the current filter's loaded count within its list, stepping it back when a sync removes cards, so that the
 * list shows [FEED_PAGE_SIZE] plus the loaded count and no more than it holds.
 */
class StartupBlock(private val viewModel: SyncViewModel, completion: Continuation<*>?, id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.unreadCountState.collect { cards ->
            val filter = viewModel.status.value
            val loaded = viewModel.counterFor(filter).value
            // With 30 cards and a page size of 20, at most 10 may be loaded. A loaded count of 15
            // gives an excess of 5, which is stepped back, and a count of 8 gives -3, which
            // changes nothing. A list shorter than a page clamps the limit to 0.
            val excess = loaded - maxOf(0, (cards as List<*>).size - FEED_PAGE_SIZE)
            if (excess > 0) viewModel.decrement(filter, excess, loaded)
        }
    }
}
