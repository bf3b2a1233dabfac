/*
 * Runs the repository's load as a raw suspend call. Its two arguments are untyped: a scope, which
 * is not read, and the continuation that receives the figures.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The reader's block (id 11) that loads the reading figures of [repository], in the compiled form of a suspend
 * block (a scope and a continuation in, the figures or COROUTINE_SUSPENDED out) that withContext runs.
 */
class StatsTask(private val repository: StatsRepository, completion: Continuation<*>?, private val id: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { repository.load() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
