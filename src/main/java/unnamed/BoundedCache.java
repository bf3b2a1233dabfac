/*
 * Holds one integer tag, fixed at construction and never changed; the shown code has no other
 * state and no behaviour.
 */
package unnamed;

/**
 * The companion object that R8 merged into one class with others and told apart by its tag: FunctionKind's is tag 8.
 * Looking a function class name up among the kinds is FunctionKindLookup.parseClassName.
 */
public final class BoundedCache {
    public final int tag;

    public BoundedCache(int tag) {
        this.tag = tag;
    }
}
