/*
 * single throws unless the list has exactly one element; toSet drops duplicates and keeps the
 * order in which elements were first seen.
 */
package unnamed

/** kotlin.collections' single and toSet. */
object Collections2 {
    @JvmStatic
    fun <T> single(list: List<T>): T = list.single()

    @JvmStatic
    fun <T> toSet(iterable: Iterable<T>): Set<T> = iterable.toSet()
}
