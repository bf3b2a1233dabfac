/*
 * Exposes Compose UI's LocalContext as a plain static field.
 */
package unnamed

import androidx.compose.ui.platform.LocalContext

object LocalProviders {
    // Compose UI: the Android composition locals.
    @JvmField val localContext = LocalContext
}
