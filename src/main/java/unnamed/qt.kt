package unnamed

/** Merged holder: kotlin.collections' plus and singleOrNull. */
object qt {
    @JvmStatic
    fun <T> b1(iterable: Iterable<T>, element: T): List<T> = iterable.plus(element)

    @JvmStatic
    fun <T> k1(iterable: Iterable<T>): T? = iterable.singleOrNull()
}
