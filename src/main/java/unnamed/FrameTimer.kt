/*
 * Returns a scroll scope whose scrollBy reports each delta fully consumed: 12.5 in, 12.5 out.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope

/** Compose foundation's private NoOpScrollScope (Scrollable.kt): a scroll scope that consumes every delta it is given. */
fun FrameTimer(): ScrollScope = object : ScrollScope {
    override fun scrollBy(pixels: Float): Float = pixels
}
