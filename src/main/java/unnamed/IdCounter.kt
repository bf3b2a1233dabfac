/*
 * Exposes the snapshot lock and a read-only, live view of the global write observer list, which is
 * reached by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

/**
 * The Compose runtime's global snapshot state as the global write observer reads it: LOCK is its
 * snapshot lock, and listeners are its global write observers (Snapshot.registerGlobalWriteObserver).
 * The runtime keeps that list private and replaces it on each registration, so listeners reads it
 * anew at each access; under LOCK it stays the same.
 */
object IdCounter {
    @JvmField val LOCK: Any = androidx.compose.runtime.snapshots.lock

    /**
     * Resolved once when the object loads; a missing class or field makes that load throw.
     */
    private val observers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        .getDeclaredField("globalWriteObservers").apply { isAccessible = true }

    @JvmField val listeners: List<Any?> = object : AbstractList<Any?>() {
        override val size: Int get() = (observers.get(null) as List<Any?>).size
        override fun get(index: Int): Any? = (observers.get(null) as List<Any?>)[index]
    }
}
