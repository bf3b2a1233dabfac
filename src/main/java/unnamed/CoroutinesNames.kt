@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Semaphore

// kotlinx.coroutines names that the first commit spells otherwise (issue 3). Typealiases and
// one-line forwarders only.

typealias TaskScope = CoroutineScope
typealias d20 = CoroutineScope
typealias Permits = Semaphore
typealias ProbeSource = Job

fun Job.Key.probe(job: Job) = job.cancel()

// StateFlowImpl.updateState (private): no expected state sets the value, as the value setter does.
fun <T> MutableStateFlow<T>.updateState(expect: T?, new: T): Boolean = if (expect == null) { value = new; true } else compareAndSet(expect, new)
