@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Semaphore

// kotlinx.coroutines names that the first commit spells otherwise (issue 3). Typealiases and
// one-line forwarders only.

typealias TaskScope = CoroutineScope
typealias d20 = CoroutineScope
typealias Permits = Semaphore
typealias ProbeSource = Job

fun Job.Key.probe(job: Job) = job.cancel()
