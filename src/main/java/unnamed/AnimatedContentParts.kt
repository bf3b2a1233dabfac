/*
 * Builds three objects that AnimatedContent keeps private: each looks up its class by name, takes
 * its only declared constructor, makes it accessible and passes the arguments in constructor
 * order. za returns the content lambda untyped, fb casts its result to a Modifier and cb casts its
 * result to a MeasurePolicy. If a class name or constructor no longer matches, Class.forName,
 * single() or newInstance throws at the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize

// AnimatedContent's private parts, for its copy in ComposeUtilities, each made reflectively: the per-state content
// lambda (za), the size modifier element (fb) and the measure policy (cb).

internal fun za(transition: Transition<Any?>, state: Any?, transitionSpec: Any?, scope: AnimatedContentTransitionScopeImpl<Any?>, visible: SnapshotStateList<Any?>, content: Any?) =
    Class.forName("androidx.compose.animation.AnimatedContentKt\$AnimatedContent\$6\$1").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(transition, state, transitionSpec, scope, visible, content)
/**
 * A null size animation is passed to the element's constructor as is.
 */
internal fun fb(sizeAnimation: Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D>?, sizeTransform: State<Any?>, scope: AnimatedContentTransitionScopeImpl<Any?>) =
    Class.forName("androidx.compose.animation.AnimatedContentTransitionScopeImpl\$SizeModifierElement").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(sizeAnimation, sizeTransform, scope) as Modifier
internal fun cb(scope: AnimatedContentTransitionScopeImpl<Any?>) = Class.forName("androidx.compose.animation.AnimatedContentMeasurePolicy").declaredConstructors.single()
    .apply { isAccessible = true }.newInstance(scope) as MeasurePolicy
