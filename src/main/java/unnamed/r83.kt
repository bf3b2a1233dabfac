package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.ui.unit.IntSize

/** A holder that R8 merged from several libraries; here animation-core's deferred animation of a transition. */
object r83 {
    @JvmStatic fun a(transition: Transition<Any?>, converter: TwoWayConverter<IntSize, AnimationVector2D>, label: String?, composer: px, changed: Int, mask: Int): Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D> =
        composeWith(composer) { transition.createDeferredAnimation(converter, label ?: "DeferredAnimation") }
}
