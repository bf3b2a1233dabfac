/*
 * Gives Java-style callers one-call throws for state, argument and exhaustiveness failures. Every
 * function returns Nothing, so code after a call is unreachable.
 */
package unnamed

/** Merged holder: the stdlib's error helpers. Each one throws. */
object ErrorUtils {
    // error(message)
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    // require(false) { message }
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    // require(false) { message }, as Navigation's popUpTo(route) does
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /**
     * Thrown when a when over a sealed or enum value meets a case that none of its branches
     * covers.
     */
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    // error("$message$separator$detail")
    @JvmStatic
    fun throwWithDetail(message: StringBuilder, separator: String, detail: Any?): Nothing =
        throw IllegalStateException(message.append(separator).append(detail).toString())
}
