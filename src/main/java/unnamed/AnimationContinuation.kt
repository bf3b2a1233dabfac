/*
 * Builds suspend blocks that drive Compose animations. One moves a seekable navigation transition,
 * one animates a state layer's alpha toward a value, and one feeds frame times to a transition
 * until its scope is cancelled. Each function only returns its block, and the caller decides where
 * to launch it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeApi::class)

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

// Animates with the given velocity; with zero velocity, settles a running animation on the target.
internal fun AnimationContinuation(
    velocity: Float,
    track: SeekableTransitionState<NavBackStackEntry>,
    target: NavBackStackEntry
): suspend CoroutineScope.() -> Unit = {
    if (velocity > 0f) {
        // The target state stays the current one, and a negative velocity matches neither branch,
        // so the block then does nothing.
        track.seekTo(velocity, track.targetState)
    }
    if (velocity == 0f) {
        val animation = track.runningAnimation
        // Snapping is skipped when no animation is running, or when both current and target state
        // already equal target, so a settled transition is not snapped again.
        if (animation != null &&
            !(track.targetState == target && track.currentState == target)
        ) {
            track.snapTo(target)
        }
    }
}

/**
 * The block suspends inside animateTo until the alpha reaches value under spec or the animation is
 * cancelled.
 */
internal fun AnimationContinuation(
    holder: StateLayer,
    value: Float,
    spec: AnimationSpec<Float>
): suspend CoroutineScope.() -> Unit = {
    (holder.animatedAlpha as Animatable<Float, AnimationVector1D>).animateTo(value, spec)
}

// Feeds every frame to the animation while the scope stays active.
internal fun AnimationContinuation(
    animation: Transition<*>
): suspend CoroutineScope.() -> Unit = {
    val scale = coroutineContext.durationScale
    while (isActive) {
        // The duration scale was read once before the loop, so a change to it while looping is not
        // picked up; each pass waits for one frame and hands its time to onFrame.
        currentCoroutineContext().monotonicFrameClock.withFrameNanos { frameTimeNanos ->
            animation.onFrame(frameTimeNanos, scale)
        }
    }
}
