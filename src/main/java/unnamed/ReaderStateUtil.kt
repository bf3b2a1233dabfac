/*
 * Static entry points for Java callers to invalidate a node's semantics; both methods do the same
 * thing.
 */
package unnamed

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics

object ReaderStateUtil {
    // Compose UI: invalidateSemantics, called under two names.
    @JvmStatic fun invalidateShape(node: SemanticsModifierNode) = node.invalidateSemantics()
    @JvmStatic fun invalidate(node: SemanticsModifierNode) = node.invalidateSemantics()
}
