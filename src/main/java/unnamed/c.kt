/*
 * Gathers small functions that each throw one exception type, with a message where one is taken.
 * The Nothing return type lets callers use them as expressions, for example after an elvis
 * operator or in a when branch.
 */
package unnamed

import java.io.IOException

/** Merged holder of throw outlines: the stdlib's and OkHttp's. Each one throws. */
object c {
    /** OkHttp's protocol errors. */
    @JvmStatic
    fun v(message: String): Nothing = throw IOException(message)

    // error(message)
    @JvmStatic
    fun t(message: String): Nothing = throw IllegalStateException(message)

    /**
     * Thrown when a when expression matches none of its branches.
     */
    @JvmStatic
    fun c(): Nothing = throw NoWhenBranchMatchedException()

    // AbstractList.checkBoundsIndexes: start after end
    @JvmStatic
    fun q(message: String): Nothing = throw IllegalArgumentException(message)

    // AbstractList.checkBoundsIndexes: outside the size
    @JvmStatic
    fun i(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
