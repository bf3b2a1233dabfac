/*
 * Calls Compose foundation's internal pointerSlop by suppressing visibility checks, and exposes it
 * statically: it returns how far a pointer of the given type must move before a drag starts, under
 * the given view configuration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ViewConfiguration

object Slops {
    // Compose foundation (DragGestureDetector.kt): the slop of a pointer type.
    @JvmStatic fun touchSlop(config: ViewConfiguration, pointerType: PointerType): Float = config.pointerSlop(pointerType)
}
