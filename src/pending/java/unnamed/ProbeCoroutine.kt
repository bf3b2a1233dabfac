package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ProbeCoroutine(
    val source: ProbeSource,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * The collector and error are ignored; this only probes source.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        ProbeSource.probe(source)
    }
}

class ProbeCoroutine2 : suspend (ProbeTarget, Boolean) -> Any? {
    /**
     * Returns the probe result and ignores flag.
     */
    override suspend operator fun invoke(target: ProbeTarget, flag: Boolean): Any? {
        return ProbeTarget.probe(target)
    }
}
