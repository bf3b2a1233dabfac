/*
 * Gives names to values that Compose animation code keeps private or exposes under other names.
 * Two read private fields by reflection on every access, the transition a SeekableTransitionState
 * runs and a ripple state layer's animated alpha, and each throws if the field is not found. The
 * last three make a Transition answer a, o0 and d: itself, its current state and a State over its
 * target state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

// Compose animation-core names of the animation copies (AnimationContinuation).

// NavHost's predictive-back seek: the transition a seekable state runs, which the state keeps
// private (read reflectively). Its mutator mutex is private too; snapTo takes it itself.
val <S> SeekableTransitionState<S>.runningAnimation: Transition<S>?
    get() = SeekableTransitionState::class.java.getDeclaredField("transition").apply { isAccessible = true }.get(this) as Transition<S>?

// The ripple's state layer (material-ripple's StateLayer, a class private to Ripple.kt) and the
// alpha it animates, which it keeps private too: read reflectively.
typealias StateLayer = Any
internal val StateLayer.animatedAlpha: Any?
    get() = javaClass.getDeclaredField("animatedAlpha").apply { isAccessible = true }.get(this)

// AnimatedContent, under the names of its copy in ComposeUtilities: the transition (a, o0 and d
// read its current state and target state). The per-state content lambda, the size modifier element
// and the measure policy are private to AnimatedContent: its own are made reflectively
// (AnimatedContentParts.kt).
val <S> Transition<S>.a: Transition<S> get() = this
fun <S> Transition<S>.o0(): S = currentState
/**
 * Each read makes a new State whose value reads targetState at the moment it is read, not at the
 * moment it was created.
 */
val <S> Transition<S>.d: State<S> get() = object : State<S> { override val value: S get() = targetState }
