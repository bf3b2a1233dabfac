/*
 * Reaches the standard library's internal list builder by suppressing visibility checks.
 * createList gives an empty builder to fill, toList turns the filled builder into a read-only
 * list, and listOf wraps a single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** Merged holder: the stdlib's list builders (createListBuilder, build, listOf). */
object StringValues {
    @JvmStatic
    fun createList(): MutableList<Any?> = createListBuilder()

    @JvmStatic
    fun toList(builder: MutableList<Any?>): List<Any?> = build(builder)

    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
