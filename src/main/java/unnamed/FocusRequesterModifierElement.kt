/*
 * Binds a FocusRequester to a FocusRequesterNode. Equality and hashing rest only on the requester,
 * so update runs only when a different requester is supplied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ModifierNodeElement

internal class FocusRequesterModifierElement(
    val requester: FocusRequester
) : ModifierNodeElement<FocusRequesterNode>() {

    override fun create(): FocusRequesterNode {
        return FocusRequesterNode().apply { requester = this@FocusRequesterModifierElement.requester }
    }

    /**
     * The node is removed from the old requester's node set before the swap and added to the new
     * one's after. Adding first or skipping the remove would leave the node listed under the old
     * requester.
     */
    override fun update(node: FocusRequesterNode) {
        node.requester.focusRequesterNodes.remove(node)
        node.requester = requester
        node.requester.focusRequesterNodes.add(node)
    }

    override fun toString(): String {
        return "FocusRequesterElement(focusRequester=$requester)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterModifierElement) return false
        if (requester != other.requester) return false
        return true
    }

    override fun hashCode(): Int {
        return requester.hashCode()
    }

}
