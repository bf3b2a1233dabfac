@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Kotlin stdlib names that the first commit spells otherwise (issue 3). Typealiases and
// one-line forwarders only.

typealias TwoArgFunction = Function2<Any?, Any?, Any?>
typealias Callback = Function0<Any?>
typealias Callback2 = Function1<Any?, Any?>
typealias zo0 = Function0<Any?>
typealias kp0 = Function1<Any?, Any?>
typealias op0 = Function2<Any?, Any?, Any?>
typealias t00 = Continuation<Any?>
typealias u10 = CoroutineContext
typealias YieldScope = SequenceScope<Any?>
typealias BoolRef = Ref.ObjectRef<Any?>

fun kp0.o(p1: Any?): Any? = invoke(p1)
fun op0.n(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
fun YieldScope.yieldValue(completion: Continuation<*>, value: Any?): Any? = (SequenceScope<Any?>::yield as Function3<YieldScope, Any?, Continuation<*>, Any?>)(this, value, completion)
var <T> Ref.ObjectRef<T>.value: T get() = element; set(value) { element = value }
