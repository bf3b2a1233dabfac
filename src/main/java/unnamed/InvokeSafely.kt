/*
 * Runs a completion action and rethrows its failure with the original cause attached.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines' private FlowCollector.invokeSafely (Emitters.kt): runs the completion action
 * with its cause; if the action fails, the cause is added to that failure as suppressed.
 */
suspend fun <T> FlowCollector<T>.invokeSafely(action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit, cause: Throwable?) {
    try {
        action(cause)
    } catch (e: Throwable) {
        // The identity check keeps a throwable from being suppressed into itself, which
        // addSuppressed rejects.
        if (cause !== null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
