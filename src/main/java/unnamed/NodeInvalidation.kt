/*
 * Asks Compose to redraw a draw modifier node, through a static call that Java can reach.
 */
package unnamed

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

object NodeInvalidation {
    // Compose UI: invalidateDraw.
    @JvmStatic fun invalidate(node: DrawModifierNode) = node.invalidateDraw()
}
