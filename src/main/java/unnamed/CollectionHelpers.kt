/*
 * collectionSizeOrDefault gives a Collection's size without iterating, so a List of 3 gives 3,
 * while any other Iterable gives default.
 */
package unnamed

/** Merged holder: kotlin.collections helpers (collectionSizeOrDefault, toList). */
object CollectionHelpers {
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default

    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()
}
