/*
 * Modifier element for ShadowNode, carrying a packed color value and a shape. scale is fixed at 1,
 * so only color and shape can make two elements differ.
 */
package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement

internal class ShadowElement(
    val color: Long,
    val shape: Shape,
) : ModifierNodeElement<ShadowNode>() {
    val scale: Float get() = 1.0f

    override fun create(): ShadowNode = ShadowNode().apply {
        this.color = this@ShadowElement.color
        this.shape = this@ShadowElement.shape
        this.size = 9205357640488583168L
    }

    override fun update(node: ShadowNode) {
        node.color = color
        // invalidateShape runs only when the shape actually differs. NodeInvalidation.invalidate
        // runs on every update, even when only the color changed.
        if (node.shape != shape) {
            node.shape = shape
            ReaderStateUtil.invalidateShape(node)
        }
        NodeInvalidation.invalidate(node)
    }

    override fun equals(other: Any?): Boolean {
        val o = other as? ShadowElement
        return o != null && color == o.color && scale == o.scale && shape == o.shape
    }

    override fun hashCode(): Int {
        var r = color.hashCode() * 31
        r = 31 * r + scale.hashCode()
        r = 31 * r + shape.hashCode()
        return r
    }
}
