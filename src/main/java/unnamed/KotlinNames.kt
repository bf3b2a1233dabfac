@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Kotlin stdlib names that the first commit spells otherwise (issue 3). Typealiases and
// one-line forwarders only.

typealias zo0 = Function0<Any?>
typealias kp0 = Function1<Any?, Any?>

fun kp0.o(p1: Any?): Any? = invoke(p1)
fun SequenceScope<Any?>.yieldValue(completion: Continuation<*>, value: Any?): Any? = (SequenceScope<Any?>::yield as Function3<SequenceScope<Any?>, Any?, Continuation<*>, Any?>)(this, value, completion)
