/*
 * Wraps a continuation so that it resumes under a replacement coroutine context, while debug stack
 * walking still links to the wrapped continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** kotlinx.coroutines' private StackFrameContinuation: resumes uCont, under the given context. */
class StackFrameContinuation(private val uCont: Continuation<Any?>, override val context: CoroutineContext) : Continuation<Any?>, CoroutineStackFrame {
    /**
     * Points the frame chain at the wrapped continuation when that is a frame itself, and
     * otherwise ends the chain here.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = uCont as? CoroutineStackFrame

    override fun resumeWith(result: Result<Any?>) = uCont.resumeWith(result)

    /**
     * Contributes no frame of its own to coroutine stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
