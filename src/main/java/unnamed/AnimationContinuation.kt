@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeApi::class)

package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

// Animates with the given velocity; with zero velocity, settles a running animation on the target.
internal fun AnimationContinuation(
    velocity: Float,
    track: Track,
    target: TrackTarget
): suspend CoroutineScope.() -> Unit = {
    if (velocity > 0f) {
        // Only positive velocity animates. Negative velocity matches neither branch and does
        // nothing.
        track.animateWithVelocity(velocity, track.targetState)
    }
    if (velocity == 0f) {
        val animation = track.runningAnimation
        // Settling is skipped when nothing is running or when both target and current state
        // already equal the target.
        if (animation != null &&
            !(track.targetState == target && track.currentState == target)
        ) {
            // Settling runs under the mutator lock, exclusive of other holders.
            runExclusive(track.mutatorLock) { track.settle(target, animation) }
        }
    }
}

internal fun AnimationContinuation(
    holder: AnimatableHolder,
    value: Float,
    spec: AnimSpec
): suspend CoroutineScope.() -> Unit = {
    (holder.animatable as FloatAnimatable).animateTo(value, spec)
}

// Feeds every frame to the animation while the scope stays active.
internal fun AnimationContinuation(
    animation: FrameAnimation
): suspend CoroutineScope.() -> Unit = {
    val scale = durationScaleOf(coroutineContext)
    while (isActive) {
        // The duration scale is read once, while the frame clock is looked up on every frame.
        currentCoroutineContext().monotonicFrameClock.withFrameNanos { frameTimeNanos ->
            animation.onFrame(frameTimeNanos, scale)
        }
    }
}
