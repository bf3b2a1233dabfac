/*
 * Lazily yields, through a SequenceScope, each element of source.table.elements whose control byte
 * in source.table.metadata is below 128, and stores that element's slot index in sink.index just
 * before yielding it. Metadata words are read eight bytes at a time, low byte first, and the slot
 * index is the word index times 8 plus the byte offset. State 0 starts at word 0, and state 1
 * resumes after a yield by moving past the slot just returned. Between yields the scan position
 * lives in fields, because locals are lost on suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

class AsciiScanner(
    val source: ScanSource,
    val sink: SegmentCache,
    completion: Continuation<*>?,
) : RestrictedSuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * These fields mirror the locals of invokeSuspend and are written only right before a yield.
     */
    var cursor: SegmentCache? = null
    var segment: ScanSource? = null
    var words: LongArray? = null
    var last: Int = 0
    var index: Int = 0
    var width: Int = 0
    var offset: Int = 0
    var window: Long = 0
    var state: Int = 0
    var pending: Any? = null

    /**
     * pending carries the SequenceScope that invokeSuspend later yields into.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val result = AsciiScanner(source, sink, completion)
        result.pending = value
        return result as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as SequenceScope<Any?>
        return (create(scope, completion as Continuation<*>) as AsciiScanner).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var offset = 0
        var width = 0
        var window = 0L
        var index: Int
        val last: Int
        val words: LongArray
        val segment: ScanSource
        val cursor: SegmentCache
        val pending: SequenceScope<Any?>
        // Set once a byte that marks a full slot has been reached.
        var found = false
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            offset = this.offset
            width = this.width
            window = this.window
            index = this.index
            last = this.last
            words = this.words!!
            segment = this.segment!!
            cursor = this.cursor!!
            pending = this.pending as SequenceScope<Any?>
            Results.throwOnFailure(result)
            // Continue with the bytes after the slot that was just yielded.
            found = true
            do {
                window = window shr 8
                // Past the word's width, a full-width word moves on to scanning the next word,
                // while the last word ends the sequence.
                if (++offset >= width) {
                    if (width == 8 && index != last) {
                        index++
                        found = false
                        break
                    }
                    return Unit
                }
            } while ((0xFFL and window) >= 128L)
        } else {
            Results.throwOnFailure(result)
            pending = this.pending as SequenceScope<Any?>
            segment = source
            words = segment.table.metadata
            // The last word scanned is the second-to-last one; with fewer than two words nothing
            // is yielded.
            last = words.size - 2
            if (last < 0) return Unit
            cursor = sink
            index = 0
        }

        if (!found) {
            scan@ while (true) {
                window = words[index]
                // A word whose eight bytes all mark empty or deleted slots is skipped.
                if ((window.inv() shl 7 and window and -9187201950435737472L) != -9187201950435737472L) {
                    offset = 0
                    // Gives 8 for any word before last and 7 for last: with index 3 and last 3,
                    // (0).inv() is -1 and ushr 31 gives 1, so width is 7.
                    width = 8 - ((index - last).inv() ushr 31)
                    while (offset < width) {
                        // Breaking here leaves offset pointing at the byte of the slot to yield.
                        if ((0xFFL and window) < 128L) break@scan
                        window = window shr 8
                        offset++
                    }
                    // Reaching here in the last word means no full slot is left there, so the
                    // sequence ends.
                    if (width != 8) return Unit
                }
                if (index == last) return Unit
                index++
            }
        }

        // Example: word 2, byte 5 gives slot 21.
        val at = (index shl 3) + offset
        cursor.index = at
        val value2 = segment.table.elements[at]
        this.pending = pending
        this.cursor = cursor
        this.segment = segment
        this.words = words
        this.last = last
        this.index = index
        this.window = window
        this.width = width
        this.offset = offset
        // State 1 makes the next invokeSuspend take the resume branch.
        this.state = 1
        pending.yieldValue(this, value2)
        return COROUTINE_SUSPENDED
    }
}
