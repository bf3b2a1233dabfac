/*
 * Any other value, including a raw success value or null, passes through without throwing; only a
 * failed Result throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** kotlin's throwOnFailure: throws the exception of a failed result, boxed or in its compiled form. */
object Results {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        when (result) {
            is Result<*> -> result.getOrThrow()
            is Result.Failure -> throw result.exception
        }
    }
}
