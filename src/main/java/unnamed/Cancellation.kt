/*
 * Static wrappers that let Java callers reach kotlinx.coroutines' completion hook and its context
 * extension functions.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

/** Job and context cancellation helpers of kotlinx.coroutines, as CoroutineBlock calls them. */
object Cancellation {
    /** Runs the handler when the job completes, or as soon as it is cancelled when onCancelling; at once if it already has. */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun attach(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)

    /**
     * Throws IllegalStateException when the context holds no Job.
     */
    @JvmStatic
    fun toJob(context: CoroutineContext): Job = context.job

    /**
     * Cancels the context's Job with the given cause, and does nothing when the context has no
     * Job.
     */
    @JvmStatic
    fun cancelScope(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)
}
