@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST"
)

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.internal.DispatchedContinuation
import java.util.concurrent.CancellationException

// kotlinx.coroutines internals under the names ComposeUtilities' copies (emitAllImpl,
// toPainterResult) give them.

typealias dl0 = FlowCollector<Any?>
typealias lq = ReceiveChannel<Any?>
typealias i73 = ThrowingCollector
typealias da0 = DispatchedContinuation<*>
typealias fp = CancellableContinuationImpl<Any?>

suspend fun dl0.g(value: Any?) = emit(value)
suspend fun ChannelIterator<*>.b() = hasNext()
fun <E> ChannelIterator<E>.c(): E = next()
fun lq.g(cause: CancellationException?) = cancel(cause)
val i73.i: Throwable get() = e

/** A cancellable continuation in the given resume mode (1 cancellable, 2 reusable) over the delegate. */
fun fp(mode: Int, delegate: Continuation<*>): fp = CancellableContinuationImpl(delegate as Continuation<Any?>, mode)
fun da0.n(): fp? = claimReusableCancellableContinuation() as fp?
fun fp.F(): Boolean = resetStateReusable()
