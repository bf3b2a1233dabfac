/*
 * Exposes the vertical scroll-range semantics key as a static field that Java can read.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsProperties

object PropertyKeys {
    // Compose UI: the vertical scroll range that scroll capture reads.
    @JvmField val RANGE = SemanticsProperties.VerticalScrollAxisRange
}
