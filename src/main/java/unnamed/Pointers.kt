/*
 * Exposes two pointer checks as static calls: whether two pointer ids are equal, and whether an
 * event comes from a precise pointer. It reaches the library-internal property by suppressing
 * visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.isPrecisePointer
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId

object Pointers {
    // Compose UI: PointerId equality.
    @JvmStatic fun sameId(id: PointerId, other: PointerId): Boolean = id == other

    // Compose foundation: whether the event comes from a mouse or a touchpad.
    @JvmStatic fun isPrecise(event: PointerEvent): Boolean = event.isPrecisePointer
}
