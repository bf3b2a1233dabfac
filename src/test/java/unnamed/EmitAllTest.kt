/*
 * ComposeUtilities.emitAllImpl is called with a collector, a channel and true. Three cases are
 * covered: a closed channel drained in full, a collector that throws mid-stream, and a collector
 * that has already failed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

/** kotlinx.coroutines' emitAll of a channel, copied in ComposeUtilities.emitAllImpl. */
class EmitAllTest {
    @Test
    fun emitAllOfAChannel() = runBlocking {
        // Capacity 3 lets all three sends finish before collection starts. close() marks the end,
        // so emitAllImpl returns after the third value.
        val channel = Channel<Any?>(3)
        listOf(1, 2, 3).forEach { channel.send(it) }
        channel.close()
        val got = mutableListOf<Any?>()
        ComposeUtilities.emitAllImpl(FlowCollector { got += it }, channel, true)
        assertEquals(listOf(1, 2, 3), got)
    }

    @Test
    fun failedConsumerCancelsTheChannelWithItsCause() = runBlocking {
        val channel = Channel<Any?>(2)
        channel.send("a")
        val failure = IllegalStateException("consumer broke")
        // The collector's own exception reaches the caller unchanged.
        val thrown = runCatching { ComposeUtilities.emitAllImpl(FlowCollector { throw failure }, channel, true) }.exceptionOrNull()
        assertSame(failure, thrown)
        // The failure cancels the channel, so receiving afterwards gives a CancellationException
        // whose cause is that failure.
        val cancellation = channel.receiveCatching().exceptionOrNull() as CancellationException
        assertEquals("Channel was consumed, consumer had failed", cancellation.message)
        assertSame(failure, cancellation.cause)

        // A collector that already failed rethrows at once and leaves the channel alone.
        val open = Channel<Any?>(1)
        assertSame(failure, runCatching { ComposeUtilities.emitAllImpl(ThrowingCollector(failure), open, true) }.exceptionOrNull())
        assertFalse(open.isClosedForSend)
    }
}
