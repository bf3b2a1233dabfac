/*
 * Forwards each emitted value into a channel as an IndexedValue whose index is always delayMillis;
 * send suspends while the channel has no room, and a yield follows.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class DelayedCollector(
    val source: SendChannel<Any?>,
    val delayMillis: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val collector = IndexedValue(delayMillis, value)
        source.send(collector)
        // Let other collectors run between updates.
        yield()
    }
}
