/*
 * An immutable map from CompositionLocal keys to ValueHolder values, kept in a hash trie. put
 * returns a new map, or the same map when the trie reports no change. The Map lookups accept any
 * object but answer only for keys or values of the right type, and treat everything else as
 * absent.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ValueHolder;

public final class PersistentMap extends PersistentMapBase implements MapInterface {
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);

    public PersistentMap(TrieNode trieNode, int size) {
        super(trieNode, size);
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key of any other type cannot be in the map, so false comes back without a lookup.
        if (key instanceof CompositionLocal) {
            return super.containsKey((CompositionLocal) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof ValueHolder) {
            return super.containsValue((ValueHolder) value);
        }
        return false;
    }

    @Override
    public final Object get(Object key) {
        // A key of the wrong type yields null, the same as an absent key.
        if (!(key instanceof CompositionLocal)) {
            return null;
        }
        return (ValueHolder) super.get((CompositionLocal) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A key that is not a CompositionLocal gets the default back unchanged.
        return !(key instanceof CompositionLocal) ? defaultValue : (ValueHolder) super.getOrDefault((CompositionLocal) key, (ValueHolder) defaultValue);
    }

    public final PersistentMap put(CompositionLocal setKey, ValueHolder mapValue) {
        int hashCode = setKey.hashCode();
        // The key's hashCode steers the descent through the trie, starting from level 0.
        NodeResult nodeResult = node.insert(hashCode, 0, setKey, mapValue);
        // A null result means the insert left the trie unchanged, so this map is reused; otherwise
        // the new root comes with the size adjusted by the delta the insert reports.
        return nodeResult == null ? this : new PersistentMap((TrieNode) nodeResult.node, size + nodeResult.sizeDelta);
    }

    /** The value of the local in this map: its held value, or its default when the map lacks it. */
    @Override
    public final <T> T get(CompositionLocal<T> local) {
        return node.read(size, local);
    }
}
