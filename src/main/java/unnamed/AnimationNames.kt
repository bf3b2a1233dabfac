@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.CoroutineContext

// Compose animation-core names of the animation copies (AnimationContinuation).

// NavHost's predictive-back seek: the seekable state of the entries, its seekTo, and the transition
// it runs, which the state keeps private (read reflectively). Its mutator mutex is private too;
// snapTo takes it itself, so the lock the copy holds is the state and settling on a target is snapTo.
typealias Track = SeekableTransitionState<NavBackStackEntry>
typealias TrackTarget = NavBackStackEntry
suspend fun <S> SeekableTransitionState<S>.animateWithVelocity(fraction: Float, targetState: S) = seekTo(fraction, targetState)
val <S> SeekableTransitionState<S>.runningAnimation: Transition<S>?
    get() = SeekableTransitionState::class.java.getDeclaredField("transition").apply { isAccessible = true }.get(this) as Transition<S>?
val <S> SeekableTransitionState<S>.mutatorLock: SeekableTransitionState<S> get() = this
suspend fun <S> runExclusive(lock: SeekableTransitionState<S>, block: suspend () -> Unit) = block()
suspend fun <S> SeekableTransitionState<S>.settle(target: S, transition: Transition<S>) = snapTo(target)

// The ripple's state layer (material-ripple's StateLayer, a class private to Ripple.kt) and the
// alpha it animates, which it keeps private too: read reflectively.
typealias AnimatableHolder = Any
typealias AnimSpec = AnimationSpec<Float>
typealias FloatAnimatable = Animatable<Float, AnimationVector1D>
internal val AnimatableHolder.animatable: Any?
    get() = javaClass.getDeclaredField("animatedAlpha").apply { isAccessible = true }.get(this)

// AnimatedContent, under the names of its copy in ComposeUtilities: the transition (a, o0, d and f
// read its current state, target state and segment), the content-transition scope, the content
// transform and size transform, and the deferred size animation. The per-state content lambda, the
// size modifier element and the measure policy are private to AnimatedContent: its own are made
// reflectively (AnimatedContentParts.kt).
typealias p83 = Transition<Any?>
typealias g00 = ContentTransform
typealias kv2 = SizeTransform
typealias k83 = Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D>
internal typealias jb = AnimatedContentTransitionScopeImpl<Any?>
val <S> Transition<S>.a: Transition<S> get() = this
fun <S> Transition<S>.o0(): S = currentState
val <S> Transition<S>.d: State<S> get() = object : State<S> { override val value: S get() = targetState }
fun <S> Transition<S>.f() = segment
val ContentTransform.d: SizeTransform? get() = sizeTransform
internal fun jb(transition: Transition<Any?>, contentAlignment: Alignment) = jb(transition, contentAlignment, LayoutDirection.Ltr)
internal val AnimatedContentTransitionScopeImpl<Any?>.a: Transition<Any?> get() = transition
internal var AnimatedContentTransitionScopeImpl<Any?>.b: Alignment
    get() = contentAlignment
    set(alignment) { contentAlignment = alignment }
typealias cb = MeasurePolicy

// Transition's frame loop.
typealias FrameAnimation = Transition<*>
fun durationScaleOf(context: CoroutineContext): Float = context.durationScale
