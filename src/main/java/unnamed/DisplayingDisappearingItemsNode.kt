/*
 * A draw node that paints each disappearing item's graphics layer, shifted to its target offset,
 * before the normal content. animator must be set before attach, since onAttach and draw both read
 * it.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode

/**
 * The node of DisplayingDisappearingItemsElement (foundation's LazyLayoutItemAnimator node): draws
 * the layers of the animator's disappearing items at their final offsets, under the content. While
 * attached it is the animator's node; detaching cancels the animator.
 */
internal class DisplayingDisappearingItemsNode : Modifier.Node(), DrawModifierNode {
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var animator: ItemAnimator

    override fun ContentDrawScope.draw() {
        for ((layer, offset) in animator.disappearingItems) {
            // Translating by offset minus topLeft puts the layer at offset; e.g. offset (100, 40)
            // and topLeft (90, 40) shift it 10 on x.
            translate((offset.x - layer.topLeft.x).toFloat(), (offset.y - layer.topLeft.y).toFloat()) { drawLayer(layer) }
        }
        drawContent()
    }

    override fun onAttach() {
        animator.attachedNode = this
    }

    override fun onDetach() {
        animator.cancel()
    }
}
