@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.sync.Semaphore

// kotlinx.coroutines names that the first commit spells otherwise (issue 3). Typealiases and
// one-line forwarders only.

typealias TaskScope = CoroutineScope
typealias d20 = CoroutineScope
typealias Permits = Semaphore
typealias ProbeSource = Job
internal typealias da0 = DispatchedContinuation<Any?>
internal typealias fp = CancellableContinuationImpl<Any?>

fun Job.Key.probe(job: Job) = job.cancel()
internal fun da0.n(): fp? = claimReusableCancellableContinuation()
internal fun fp.F(): Boolean = resetStateReusable()
internal fun fp(resumeMode: Int, delegate: Continuation<Any?>): fp = CancellableContinuationImpl(delegate, resumeMode)
