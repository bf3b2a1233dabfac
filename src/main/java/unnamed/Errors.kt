package unnamed

/** The stdlib's error(message): it throws. */
object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
