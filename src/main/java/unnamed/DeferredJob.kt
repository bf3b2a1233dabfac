/*
 * Wraps a CompletableDeferred so that its internal job state can be read, while every Deferred
 * call goes to the wrapped instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.JobSupport

/**
 * kotlinx.coroutines' CompletableDeferredImpl (private): a CompletableDeferred whose job [state] Room's blocking runner
 * reads (an Incomplete while it runs, then the value or a CompletedExceptionally).
 */
class DeferredJob private constructor(private val deferred: CompletableDeferred<Any?>) : CompletableDeferred<Any?> by deferred {
    constructor() : this(CompletableDeferred())

    /**
     * Reaches JobSupport's internal state, which the file's suppressions make visible.
     */
    fun state(): Any? = (deferred as JobSupport).state
}
