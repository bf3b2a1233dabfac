/*
 * Tracks the layers and end offsets of disappearing items, plus the node that draws them.
 */
package unnamed

import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.IntOffset

/**
 * Foundation's internal LazyLayoutItemAnimator, with the part that DisplayingDisappearingItemsElement
 * and its node use: the layers of the items that are animating out (each with the offset it ends
 * at), the node that draws them (attachedNode, displayingNode in the library) and cancel (reset),
 * which drops the running animations.
 */
internal class ItemAnimator {
    var attachedNode: DrawModifierNode? = null
    val disappearingItems = mutableListOf<Pair<GraphicsLayer, IntOffset>>()

    fun cancel() {
        // Only the list is cleared; attachedNode keeps its value.
        disappearingItems.clear()
    }
}
