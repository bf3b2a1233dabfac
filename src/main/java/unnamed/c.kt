package unnamed

/** Merged holder: the stdlib's throwing helpers (issue 3's members; OkHttp's `v` is issue 8's). Each one throws. */
object c {
    // error(message)
    @JvmStatic
    fun t(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun c(): Nothing = throw NoWhenBranchMatchedException()

    // AbstractList.checkBoundsIndexes: start after end
    @JvmStatic
    fun q(message: String): Nothing = throw IllegalArgumentException(message)

    // AbstractList.checkBoundsIndexes: outside the size
    @JvmStatic
    fun i(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
