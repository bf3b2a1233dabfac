package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads

/** A holder that R8 merged from several libraries. */
object ObserverUtils {
    // Compose UI: ObserverModifierNode.observeReads.
    @JvmStatic fun <T> observe(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode = node.observeReads(block)
}
