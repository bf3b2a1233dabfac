/*
 * Carries a Direction and an alpha value into an AlphaNode. create sets both on a new node, and
 * update copies them onto an existing one. equals and hashCode decide when the framework must run
 * update, so both must cover the same two values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Direction
import androidx.compose.ui.node.ModifierNodeElement

internal class AlphaElement(
    val brush: Direction,
    val alpha: Float
) : ModifierNodeElement<AlphaNode>() {

    override fun create(): AlphaNode = AlphaNode().apply {
        this.brush = this@AlphaElement.brush
        this.alpha = this@AlphaElement.alpha
    }

    override fun update(node: AlphaNode) {
        node.brush = brush
        node.alpha = alpha
    }

    /**
     * Folds brush and then alpha with the usual 31 multiplier. Two elements that pass equals (same
     * brush instance, same alpha) always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlphaElement) return false
        // Brush is compared by identity, so two separate Direction instances always count as
        // different and trigger an update.
        if (brush !== other.brush) return false
        // Float comparison with != makes a NaN alpha unequal to itself, so such an element always
        // counts as changed.
        if (alpha != other.alpha) return false
        return true
    }
}
