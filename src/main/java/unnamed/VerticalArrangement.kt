/*
 * Turns arrange, an extension on Density, into a plain method that takes the Density as an
 * argument, so an implementer writes an ordinary function.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/** Compose foundation's Arrangement.Vertical, whose arrange its implementer TypeSystemAdapter writes as arrangeSizes. */
interface VerticalArrangement : Arrangement.Vertical {
    fun arrangeSizes(totalSize: Int, density: Density, sizes: IntArray, outPositions: IntArray)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) = arrangeSizes(totalSize, this, sizes, outPositions)
}
