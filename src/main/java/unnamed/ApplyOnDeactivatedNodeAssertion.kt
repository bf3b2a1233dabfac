@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

/**
 * The ComposeUiNode update that newer layouts reconcile on every pass (Compose UI 1.8's
 * ComposeUiNode.ApplyOnDeactivatedNodeAssertion, gone in 1.9): a node must not be updated while
 * it is deactivated.
 */
internal val ApplyOnDeactivatedNodeAssertion: ComposeUiNode.() -> Unit = {
    check(!(this as LayoutNode).isDeactivated) { "Apply is called on deactivated node $this" }
}
