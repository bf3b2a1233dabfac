/*
 * Copies from startIndex to the end of the source. For example, mask 6 copies the whole source to
 * destination index 0.
 */
package unnamed

/** kotlin.collections' copyInto$default: bits 2, 4 and 8 of mask leave out the offset, start and end. */
object ArrayHelpers {
    @JvmStatic
    fun copyInto(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, mask: Int): Array<Any?> =
        source.copyInto(destination, if (mask and 2 != 0) 0 else destinationOffset, if (mask and 4 != 0) 0 else startIndex, source.size)
}
