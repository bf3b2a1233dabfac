package unnamed

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics as invalidateNodeSemantics

fun invalidateSemantics(node: SemanticsModifierNode) = node.invalidateNodeSemantics()
