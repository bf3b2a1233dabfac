/*
 * Wraps one call to AvSupport.runPrimary for mode 0, or AvSupport.runSecondary for any other mode,
 * in a suspendable two-argument lambda whose first argument is a CoroutineScope. Each invoke
 * builds a fresh instance and runs it, and the callee gets that instance as its continuation. The
 * callee's own return value is dropped, so the lambda completes with Unit, or returns
 * COROUTINE_SUSPENDED while the callee is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PairedSuspendCall(
    val owner: AvSupport,
    completion: Continuation<*>?,
    val mode: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<*>?, value) as Continuation<Unit>

    fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (mode) {
            // The scope argument is not kept, and any nonzero mode becomes 1.
            0 -> PairedSuspendCall(owner, completion, 0)
            else -> PairedSuspendCall(owner, completion, 1)
        }
    }

    override fun invoke(firstParam: Any?, secondParam: Any?): Any? {
        val scope = firstParam as CoroutineScope
        val completion = secondParam as Continuation<*>?
        return (create(completion, scope) as PairedSuspendCall)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        when (label) {
            0 -> {
                Results.throwOnFailure(result)
                label = 1
                val called = if (mode == 0) {
                    AvSupport.runPrimary(owner, this)
                } else {
                    AvSupport.runSecondary(owner, this)
                }
                if (called === COROUTINE_SUSPENDED) {
                    outcome = COROUTINE_SUSPENDED
                }
            }

            // Resumed after the callee suspended: only a failure is rethrown, and the result is
            // discarded.
            1 -> Results.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return outcome
    }
}
