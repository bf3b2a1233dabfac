/*
 * Exposes Compose's LocalContext as a static field for Java-style callers.
 */
package unnamed

import androidx.compose.ui.platform.LocalContext

object ContextLocals {
    // Compose UI: LocalContext.
    @JvmField val LOCAL_CONTEXT = LocalContext
}
