/*
 * Stateless singleton element that creates an EmptyNode, so update has nothing to change.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal object EmptyNodeElement
    : ModifierNodeElement<EmptyNode>() {

    override fun create(): EmptyNode = EmptyNode()

    override fun update(node: EmptyNode) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -659549572
}
