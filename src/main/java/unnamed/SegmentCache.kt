/*
 * A single mutable int field; every new instance starts at -1.
 */
package unnamed

/** The MutableSetWrapper iterator's state: `index` is its `current` slot, -1 before the first element. */
class SegmentCache {
    @JvmField
    var index: Int = -1
}
