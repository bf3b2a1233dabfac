/*
 * Returns, for an offset into a source's text, the range a selection snaps to, packed into one
 * long.
 */
package unnamed;

/**
 * Compose foundation's BoundaryFunction (private to SelectionAdjustment): the boundary, a packed TextRange, that a
 * selection adjustment snaps to around an offset of a selectable's text.
 */
public interface LongReader {
    long getLongAt(LongSource source, int offset);
}
