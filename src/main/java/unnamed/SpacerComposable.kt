/*
 * Renders a Compose Spacer with the given modifier through composeWith, for callers that hold a
 * Composer and change flags rather than a composable scope.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerComposable {
    // Compose foundation layout: Spacer, in its compiled form.
    @JvmStatic fun render(modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) { Spacer(modifier) }
}
