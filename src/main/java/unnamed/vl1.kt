/*
 * Materializes a modifier against the given composer, turning composed modifiers into concrete
 * elements.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object vl1 {
    // Compose UI.
    @JvmStatic fun L(composer: px, modifier: Modifier): Modifier = composer.materialize(modifier)
}
