/*
 * Builds, without throwing it, the exception that a failed null check raises.
 */
package unnamed

object Failures {
    // Compose UI: the error of a failed null check (throwIllegalStateExceptionForNullCheck).
    @JvmStatic fun of(message: String): IllegalStateException = IllegalStateException(message)
}
