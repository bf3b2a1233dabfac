/*
 * Drives Compose's bring-into-view scroll animation by calling private members of
 * ContentInViewNode and of its scroll block through reflection, so each frame runs the library's
 * own logic. The three Method handles are looked up once, when the file's class initialises; a
 * missing class or method then fails the first use of anything here. prepare gives the distance to
 * animate. StepCallback and FinishCallback wrap the per-frame and after-frame bodies, and run
 * starts animateToZero with those two callbacks under the caller's continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Compose foundation's ContentInViewNode.launchAnimation, whose scroll block is SearchTask's mode 0.
// The node keeps the scroll delta it computes and the bodies of the block's two frame lambdas
// private; they are reached reflectively, so that the node's own code runs.

private val scrollBlock = Class.forName("androidx.compose.foundation.gestures.ContentInViewNode\$launchAnimation\$2\$1")
/**
 * The lambda body is static and takes its captured values as leading parameters, so the parameter
 * types listed here must match its signature exactly.
 */
private val beforeFrame = scrollBlock.getDeclaredMethod(
    "invokeSuspend\$lambda\$1", ContentInViewNode::class.java, UpdatableAnimationState::class.java, Job::class.java,
    NestedScrollScope::class.java, Float::class.javaPrimitiveType,
).apply { isAccessible = true }
private val afterFrame = scrollBlock.getDeclaredMethod(
    "invokeSuspend\$lambda\$4", ContentInViewNode::class.java, UpdatableAnimationState::class.java, BringIntoViewSpec::class.java,
).apply { isAccessible = true }
/**
 * isAccessible is required because the method is private; without it, invoke throws
 * IllegalAccessException.
 */
private val scrollDelta = ContentInViewNode::class.java.getDeclaredMethod("calculateScrollDelta", BringIntoViewSpec::class.java)
    .apply { isAccessible = true }

/**
 * The distance left to scroll to bring the requests into view; the node measures it against the
 * viewport size it keeps, which the copy also hands over.
 */
internal fun ContentInViewNode.prepare(spec: BringIntoViewSpec, viewportSize: Long): Float = scrollDelta.invoke(this, spec) as Float

/** beforeFrame: scrolls by each frame's delta, and cancels the animation when the scroll is not all consumed. */
internal class StepCallback(
    private val node: ContentInViewNode,
    private val state: UpdatableAnimationState,
    private val job: Job,
    private val scope: NestedScrollScope,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        // The target is static, so the receiver is null. An exception thrown inside arrives
        // wrapped in InvocationTargetException.
        beforeFrame.invoke(null, node, state, job, scope, delta)
    }
}

/** afterFrame: resumes the requests now in view and sets the distance still to scroll. */
internal class FinishCallback(
    private val node: ContentInViewNode,
    private val state: UpdatableAnimationState,
    private val spec: BringIntoViewSpec,
    private val id: Int,
) : () -> Unit {
    override fun invoke() {
        afterFrame.invoke(null, node, state, spec)
    }
}

/**
 * Reads and writes go straight to the animation state's value, so setting it changes what
 * animateToZero animates towards zero from.
 */
internal var UpdatableAnimationState.handle: Float
    get() = value
    set(delta) { value = delta }

/** animateToZero, called with its continuation. */
internal fun UpdatableAnimationState.run(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit, completion: Continuation<*>): Any? {
    // A suspend lambda with the state as receiver lets animateToZero be started with an explicit
    // continuation.
    val block: suspend UpdatableAnimationState.() -> Unit = { animateToZero(beforeFrame, afterFrame) }
    // Runs at once on the caller's thread. The call returns COROUTINE_SUSPENDED if the animation
    // suspends, and completion is resumed when it ends.
    return block.startCoroutineUninterceptedOrReturn(this, completion as Continuation<Unit>)
}
