/*
 * Modifier element that gives its node an ItemAnimator and swaps in a new one on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class DisplayingDisappearingItemsElement(
    val animator: ItemAnimator
) : ModifierNodeElement<DisplayingDisappearingItemsNode>() {

    override fun create(): DisplayingDisappearingItemsNode {
        val node = DisplayingDisappearingItemsNode()
        // create sets no attachedNode and cancels nothing; only update links a node back to its
        // animator.
        node.animator = animator
        return node
    }

    override fun update(node: DisplayingDisappearingItemsNode) {
        val c = node.animator
        val isAttached = node.node.isAttached
        // While the node is detached, a different animator is ignored and the node keeps the old
        // one.
        if (c != animator && isAttached) {
            // The old animator is cancelled, and the new one is linked to the node before it
            // replaces the old one.
            node.animator.cancel()
            animator.attachedNode = node
            node.animator = animator
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsElement) return false
        // Equality is by animator identity.
        return animator === other.animator
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String = "DisplayingDisappearingItemsElement(animator=$animator)"
}
