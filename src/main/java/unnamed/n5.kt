@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

object n5 {
    // Compose UI.
    @JvmStatic internal fun U(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}
