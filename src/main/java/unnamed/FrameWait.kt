/*
 * Animates from 0 to the offset's part along the scroll axis. On each frame it scrolls only by the
 * part not yet consumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.jvm.internal.Ref

/**
 * The scroll block of Compose foundation's semanticsScrollBy: animates from 0 to the offset along
 * the scroll axis and scrolls by each step, adding what the scroll consumes to [consumed].
 */
internal fun FrameWait(logic: ScrollingLogic, offset: Long, consumed: Ref.FloatRef): suspend NestedScrollScope.() -> Unit = {
    with(logic) {
        animate(0f, Offset(offset).toFloat()) { currentValue, _ ->
            val delta = currentValue - consumed.element
            // Subtracting consumed leaves a partial scroll for the next frame to ask for; e.g. at
            // 30 with 25 consumed, the step asks for 5.
            consumed.element += scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
        }
    }
}
