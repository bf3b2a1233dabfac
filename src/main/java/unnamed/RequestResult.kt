/*
 * Three result shapes in one sealed hierarchy; because it is sealed, the when in toUiError covers
 * every case without an else branch.
 */
package unnamed

/** What a request of SignInRepository gives: its data, the server's refusal (message and code), or an error. */
sealed class RequestResult

data class SuccessResult<T>(val data: T) : RequestResult()

data class RequestFailedResult(val message: String, val code: Int) : RequestResult()

data class ErrorResult(val message: String) : RequestResult()

/**
 * A RequestFailedResult's code is dropped here, so only its message reaches the screen.
 */
object RequestResults {
    /** The text a screen shows for a result: the server's or the error's message, none for a success. */
    @JvmStatic
    fun toUiError(result: RequestResult): String? = when (result) {
        is SuccessResult<*> -> null
        is RequestFailedResult -> result.message
        is ErrorResult -> result.message
    }
}
