/*
 * Wraps Compose's size modifier so callers pass a plain float, which becomes the same Dp for both
 * width and height.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SizeModifiers {
    // Compose foundation layout: a square size.
    @JvmStatic fun fill(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
}
