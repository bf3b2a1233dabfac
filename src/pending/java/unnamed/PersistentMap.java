package unnamed;

/**
 * Immutable hash-trie map. put returns a new map, or this same one, and never changes the
 * receiver.
 */
public final class PersistentMap extends PersistentMapBase implements MapInterface {
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);

    public PersistentMap(TrieNode trieNode, int size) {
        super(trieNode, size);
    }

    @Override
    public final boolean containsKey(Object key) {
        // Only SetKey keys can be stored, so any other key gives false without searching the trie.
        if (key instanceof SetKey) {
            return super.containsKey((SetKey) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof MapValue) {
            return super.containsValue((MapValue) value);
        }
        return false;
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof SetKey)) {
            return null;
        }
        return (MapValue) super.get((SetKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A key that is not a SetKey returns the given default untouched.
        return !(key instanceof SetKey) ? defaultValue : (MapValue) super.getOrDefault((SetKey) key, (MapValue) defaultValue);
    }

    public final PersistentMap put(SetKey setKey, MapValue mapValue) {
        int hashCode = setKey.hashCode();
        NodeResult nodeResult = node.insert(hashCode, 0, setKey, mapValue);
        // A null result means the trie did not change, so this map is returned. Otherwise the size
        // changes by sizeDelta.
        return nodeResult == null ? this : new PersistentMap((TrieNode) nodeResult.node, size + nodeResult.sizeDelta);
    }
}
