/*
 * Exercises TypeSystemAdapter's timeout watchdog, hex decoder and UTF-8 encoder, comparing the
 * results with Okio's ByteString and the JDK charset. The timeout test schedules ten
 * WatchedTimeout nodes, then waits on a latch that each timedOut callback counts down. It then
 * checks that the callbacks fired in deadline order.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okio.ByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Okio's copies in TypeSystemAdapter: the timeout watchdog and ByteString's hex and UTF-8. */
class OkioCopiesTest {
    @Test
    fun scheduledTimeoutsFireInDeadlineOrder() {
        // The test waits on a latch for these callbacks instead of calling them itself, so they
        // arrive asynchronously and are appended to a synchronized list.
        val fired = Collections.synchronizedList(mutableListOf<Int>())
        val done = CountDownLatch(10)
        // More nodes than the heap's first array holds, scheduled out of order; 100 ms apart, so that a pause of this
        // machine between two schedules does not swap their order.
        val order = listOf(7, 2, 9, 0, 5, 3, 8, 1, 6)
        val nodes = order.associateWith { rank ->
            object : WatchedTimeout() {
                override fun timedOut() {
                    fired += rank
                    done.countDown()
                }
            }
        }
        for (rank in order) {
            // Node r times out after 100 + 100·r ms. Rank 0 fires at about 100 ms and rank 9 at
            // about 1000 ms, even though they are scheduled in the shuffled order.
            TypeSystemAdapter.scheduleTimeout(nodes.getValue(rank), TimeUnit.MILLISECONDS.toNanos(100L + 100 * rank), false)
        }
        // A deadline sooner than the node's own timeout wins.
        val deadlined = object : WatchedTimeout() {
            override fun timedOut() {
                fired += 4
                done.countDown()
            }
        }
        // The deadline is 500 ms away and the timeout is 30 s, and the sooner one applies. This
        // node therefore fires between rank 3 (400 ms) and rank 5 (600 ms), in the place of rank
        // 4.
        deadlined.deadlineNanoTime(System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(500))
        TypeSystemAdapter.scheduleTimeout(deadlined, TimeUnit.SECONDS.toNanos(30), true)

        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals((0..9).toList(), fired)
        assertEquals(2, deadlined.state)
    }

    @Test
    fun zeroTimeoutWithoutDeadlineIsRefused() {
        // A zero timeout with the deadline flag false leaves nothing to wait for, and scheduling
        // it throws AssertionError.
        assertThrows(AssertionError::class.java) { TypeSystemAdapter.scheduleTimeout(WatchedTimeout(), 0L, false) }
    }

    @Test
    fun hexDecoding() {
        // Mixed-case digits decode the same, so "a100FF" yields three bytes.
        assertEquals(ByteString.of(0xa1.toByte(), 0x00, 0xff.toByte()), TypeSystemAdapter.decodeHex("a100FF"))
        // An odd-length string is refused with this exact message, and a non-hex character such as
        // 'g' is refused as well.
        assertEquals(
            "Unexpected hex string: abc",
            assertThrows(IllegalArgumentException::class.java) { TypeSystemAdapter.decodeHex("abc") }.message
        )
        assertThrows(IllegalArgumentException::class.java) { TypeSystemAdapter.decodeHex("0g") }
    }

    @Test
    fun utf8Encoding() {
        val text = "Zürich, 北京 \uD83D\uDE00"
        val bytes = TypeSystemAdapter.encodeUtf8(text)
        assertArrayEquals(text.toByteArray(Charsets.UTF_8), bytes.toByteArray())
        // assertSame proves that utf8() returns the very String that was encoded, not a fresh
        // decode of the bytes.
        assertSame(text, bytes.utf8())
    }
}
