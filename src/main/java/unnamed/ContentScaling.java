/*
 * Declares a contract, implementable from Java, that maps packed source and destination sizes to a
 * packed scale factor.
 */
package unnamed;

/**
 * Compose UI's ContentScale as Java can implement it (the library's method has a mangled name):
 * the scale factor, packed as two floats, for a source size drawn into a destination size, both
 * packed as two floats.
 */
public interface ContentScaling {
    long selectFloatPair(long srcSize, long dstSize);
}
