/*
 * Wraps the Compose runtime's internal persistent trie node of CompositionLocal keys, casting keys
 * and values to the types the runtime expects. insert passes the caller's hash and shift straight
 * to put and wraps a changed result in a NodeResult. The wrapper stores no size, so callers track
 * it from sizeDelta and pass it to entries and read. Those two build a runtime map over the same
 * trie.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.runtime.read
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap as RuntimeHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode as RuntimeTrieNode

/**
 * A node of the hash trie under PersistentMap: the Compose runtime's own immutable TrieNode of
 * CompositionLocals to ValueHolders, whose insert gives the changed node and size, or null when
 * nothing changed.
 */
class TrieNode internal constructor(internal val trie: RuntimeTrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>) {

    fun insert(hash: Int, shift: Int, key: CompositionLocal<*>, value: Any): NodeResult? =
        trie.put(hash, key as CompositionLocal<Any?>, value as ValueHolder<Any?>, shift)?.let { NodeResult(TrieNode(it.node), it.sizeDelta) }

    /**
     * Lookups start at shift 0, the trie's root level.
     */
    fun containsKey(key: Any?): Boolean = trie.containsKey(key.hashCode(), key as CompositionLocal<Any?>, 0)

    fun get(key: Any?): Any? = trie.get(key.hashCode(), key as CompositionLocal<Any?>, 0)

    fun entries(size: Int): Set<Map.Entry<Any?, Any?>> = RuntimeHashMap(trie, size).entries as Set<Map.Entry<Any?, Any?>>

    /** The local's value as the runtime reads it from a map of this trie. */
    fun <T> read(size: Int, local: CompositionLocal<T>): T = PersistentCompositionLocalHashMap(trie, size).read(local)

    companion object {
        // The shared empty node that every map starts from.
        @JvmField
        val EMPTY = TrieNode(RuntimeTrieNode.EMPTY as RuntimeTrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>)
    }
}

/** What TrieNode.insert changed: the new node and the change in the entry count. */
class NodeResult(@JvmField val node: TrieNode, @JvmField val sizeDelta: Int)
