package unnamed

/** kotlin.collections' Array.toList. */
object jf {
    @JvmStatic
    fun <T> K0(array: Array<out T>): List<T> = array.toList()
}
