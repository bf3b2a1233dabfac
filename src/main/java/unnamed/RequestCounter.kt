/*
 * Two shared globals: the runtime's snapshot lock object and a plain mutable counter with no
 * synchronisation of its own, starting at 4_611_686_018_427_387_903.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * The snapshot-id sequence of the Compose runtime as SequenceAndTimeMapper takes ids from it:
 * lock is the runtime's snapshot lock. The runtime keeps its own next id private, so next is this
 * copy's sequence, started far above the ids that the runtime hands out.
 */
object RequestCounter {
    @JvmField val lock: Any = androidx.compose.runtime.snapshots.lock
    @JvmField var next: Long = Long.MAX_VALUE / 2
}
