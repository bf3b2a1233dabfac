/*
 * Names two function types and calls the suspending yield from plain code.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation

// Kotlin stdlib function types under the names the decompiled code gives them; and
// yieldValue, which calls the suspending SequenceScope.yield with the caller's own continuation.

typealias zo0 = Function0<Any?>
typealias kp0 = Function1<Any?, Any?>

/**
 * The result may be the suspension marker, which the caller must pass on.
 */
fun SequenceScope<Any?>.yieldValue(completion: Continuation<*>, value: Any?): Any? = (SequenceScope<Any?>::yield as Function3<SequenceScope<Any?>, Any?, Continuation<*>, Any?>)(this, value, completion)
