/*
 * Semaphore tuning values and markers: spin cycles and segment size are read through
 * CursorUtil.systemProp under kotlinx.coroutines.semaphore property names, and four separate
 * NamedSymbol instances act as markers.
 */
package unnamed;

public abstract class SemaphoreConstants {

    public static final int MAX_SPIN_CYCLES = CursorUtil.systemProp(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
    public static final NamedSymbol PERMIT = new NamedSymbol("PERMIT", 2);
    public static final NamedSymbol TAKEN = new NamedSymbol("TAKEN", 2);
    public static final NamedSymbol BROKEN = new NamedSymbol("BROKEN", 2);
    public static final NamedSymbol CANCELLED = new NamedSymbol("CANCELLED", 2);
    public static final int SEGMENT_SIZE = CursorUtil.systemProp(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
}
