package unnamed

/** R8-merged holder of string outlines; here the one of the Okio copy. */
object dv1 {
    @JvmStatic
    fun g(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
