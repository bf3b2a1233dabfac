/*
 * Delegates to CollectionHelpers, so both return the same size or default.
 */
package unnamed

/** kotlin.collections' collectionSizeOrDefault. */
object CollectionUtil {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = CollectionHelpers.collectionSizeOrDefault(iterable, default)
}
