/*
 * Checks SynchronizedLazy, ThrowableMethods, IntMaxReference and AsciiScanner against the
 * standard-library behaviour each must match. The suppression lets the tests reach internal
 * members such as SynchronizedLazy.initializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableScatterSet
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class StdlibCopiesTest {
    @Test
    fun synchronizedLazyComputesItsValueOnceAcrossThreads() {
        val calls = AtomicInteger()
        val lazy = SynchronizedLazy { calls.incrementAndGet(); Thread.sleep(20); "value" }
        assertFalse(lazy.isInitialized())
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        val start = CountDownLatch(1)
        val seen = arrayOfNulls<Any>(8)
        // Eight threads wait on one latch, so their reads overlap the 20 ms initializer. A single
        // counted call then shows the value is computed only once.
        val threads = List(seen.size) { i -> Thread { start.await(); seen[i] = lazy.value } }
        threads.forEach { it.start() }
        start.countDown()
        threads.forEach { it.join() }
        assertEquals(1, calls.get())
        assertTrue(seen.all { it == "value" })
        assertTrue(lazy.isInitialized())
        // Once the value is computed, initializer must be dropped and toString must show the value
        // instead of the not-initialized text.
        assertNull(lazy.initializer)
        assertEquals("value", lazy.toString())
    }

    @Test
    fun synchronizedLazyKeepsNothingWhenItsInitializerFails() {
        var failures = 1
        // failures drops from 1 to 0 on the first call, which throws. The second read computes 42,
        // so a failed initializer is retried, not cached.
        val lazy = SynchronizedLazy { if (failures-- > 0) throw IOException("offline") else 42 }
        assertThrows(IOException::class.java) { lazy.value }
        assertFalse(lazy.isInitialized())
        assertEquals(42, lazy.value)
        assertTrue(lazy.isInitialized())
    }

    @Test
    fun throwableMethodsAddAndReadSuppressedExceptions() {
        val main = IOException("main")
        val closing = IllegalStateException("close")
        ThrowableMethods.ADD_SUPPRESSED.invoke(main, closing)
        assertArrayEquals(arrayOf<Throwable>(closing), ThrowableMethods.GET_SUPPRESSED.invoke(main) as Array<*>)
    }

    @Test
    fun intMaxReferenceIsTheMaxFunctionReference() {
        val max = IntMaxReference.MAX
        assertEquals(7, max.invoke(3, 7))
        // 2.9 comes back as 2, so the untyped argument is converted down to Int before max
        // compares.
        assertEquals(2, max.invoke(2.9, 2))
        assertEquals("max", max.name)
        assertEquals("max(II)I", max.signature)
        assertEquals(2, max.arity)
    }

    @Test
    fun asciiScannerYieldsEveryElementOfTheSetAndRecordsItsSlot() {
        val set = MutableScatterSet<Any?>()
        (1..20).forEach { set.add("e$it") }
        // Removing e5 leaves a removed slot that the scan must pass over. forEachIndex gives the
        // slot order the scanner is held to.
        set.remove("e5")
        val expectedSlots = mutableListOf<Int>()
        set.forEachIndex { expectedSlots += it }
        val sink = SegmentCache()
        @Suppress("UNCHECKED_CAST")
        val iterator = iterator(AsciiScanner(ScanSource(set), sink, null) as suspend SequenceScope<Any?>.() -> Unit)
        val slots = mutableListOf<Int>()
        val values = mutableListOf<Any?>()
        while (iterator.hasNext()) {
            values += iterator.next()
            // sink.index is read after each element, so it must hold the slot of the element just
            // yielded.
            slots += sink.index
        }
        assertEquals(expectedSlots, slots)
        assertEquals((1..20).filter { it != 5 }.map { "e$it" }.toSet(), values.toSet())
        assertEquals(19, values.size)
        assertFalse(iterator(AsciiScanner(ScanSource(MutableScatterSet()), SegmentCache(), null) as suspend SequenceScope<Any?>.() -> Unit).hasNext())
    }
}
