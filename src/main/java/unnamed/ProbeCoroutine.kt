/*
 * Two suspending function objects: ProbeCoroutine has the shape of a flow completion handler and
 * cancels its Job, and ProbeCoroutine2 returns whatever readData gives from the ReadScope.
 */
package unnamed

import androidx.datastore.core.ReadScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class ProbeCoroutine(
    val source: Job,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    /**
     * The collector and error are ignored; this only cancels source.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        source.cancel()
    }
}

class ProbeCoroutine2 : suspend (ReadScope<Any?>, Boolean) -> Any? {
    override suspend operator fun invoke(target: ReadScope<Any?>, flag: Boolean): Any? {
        return target.readData()
    }
}
