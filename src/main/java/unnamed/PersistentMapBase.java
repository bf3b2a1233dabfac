/*
 * Gives a read-only java.util.Map view of a hash trie. size comes from the stored count, while
 * lookups and the entry set come from the root node.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The Compose runtime's embedded immutable PersistentHashMap, as PersistentMap extends it: an
 * immutable map of a hash trie (node) holding size entries. Lookups walk the runtime's own trie.
 */
public abstract class PersistentMapBase extends AbstractMap<Object, Object> {
    public final TrieNode node;
    public final int size;

    protected PersistentMapBase(TrieNode node, int size) {
        this.node = node;
        this.size = size;
    }

    /**
     * AbstractMap's put and remove are not overridden, so they throw
     * UnsupportedOperationException. Its isEmpty, equals and hashCode build on size and entrySet.
     */
    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return node.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return node.get(key);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return node.entries(size);
    }
}
