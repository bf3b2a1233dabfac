/*
 * Backs the depth-first node walks with a stack: addTo pushes the head node of each layout child,
 * and pop takes the node pushed last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.requireLayoutNode

object NodeChildren {
    // Compose UI's node walks (DelegatableNode.kt): the head nodes of a node's layout children,
    // pushed last child first so that the first child is taken first; and the stack's pop.
    @JvmStatic fun addTo(pending: MutableVector<Modifier.Node>, node: Modifier.Node) {
        val children = node.requireLayoutNode()._children
        // Children are pushed in reverse, so A, B, C go in as C, B, A and pop returns A first.
        for (index in children.size - 1 downTo 0) pending.add(children[index].nodes.head)
    }

    /**
     * A null stack and an empty one both give null, which ends the walk.
     */
    @JvmStatic fun pop(pending: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (pending == null || pending.isEmpty()) null else pending.removeAt(pending.size - 1)
}
