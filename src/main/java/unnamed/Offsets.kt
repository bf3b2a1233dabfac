/*
 * Subtracts offsets component by component and measures an offset's length from the origin, so (3,
 * 4) has distance 5.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

object Offsets {
    // Compose UI geometry: Offset.minus and Offset.getDistance.
    @JvmStatic fun minus(offset: Offset, other: Offset): Offset = offset - other
    @JvmStatic fun distance(offset: Offset): Float = offset.getDistance()
}
