/*
 * Exposes Compose's scroll-by-offset semantics action as a static Java field.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions

object ActionKeys {
    // Compose UI: the scroll action that scroll capture drives.
    @JvmField val OFFSET_ACTION = SemanticsActions.ScrollByOffset
}
