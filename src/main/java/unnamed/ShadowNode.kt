/*
 * Fills a colour in a shape behind the node's content and caches the shape's outline by size,
 * layout direction and shape. draw uses the outline unless the shape is RectangleShape. When state
 * read inside createOutline changes, onObservedReadsChanged clears the cache and redraws. Setting
 * color or shape does not redraw by itself, since shouldAutoInvalidate is off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.LayoutDirection

/**
 * The node of ShadowElement: foundation's BackgroundNode as Modifier.background(color, shape) makes
 * it. It fills the shape with the colour (packed Color bits) behind the content. size is the packed
 * size the cached outline was made for; the shape's own state reads are observed so that a change
 * drops the cache.
 */
internal class ShadowNode : Modifier.Node(), DrawModifierNode, ObserverModifierNode, SemanticsModifierNode {
    /**
     * The colour bits are held as a Long and draw turns them back through toULong; with the
     * Unspecified colour, only the content is drawn.
     */
    var color: Long = Color.Unspecified.value.toLong()
    var shape: Shape = RectangleShape
    var size: Long = Size.Unspecified.packedValue
    private var lastLayoutDirection: LayoutDirection? = null
    private var lastShape: Shape? = null
    private var lastOutline: Outline? = null

    override val shouldAutoInvalidate: Boolean get() = false
    override val isImportantForBounds: Boolean get() = false

    override fun ContentDrawScope.draw() {
        val fill = Color(color.toULong())
        if (fill != Color.Unspecified) {
            // === matches only the RectangleShape object, so any other rectangle shape goes
            // through the outline path.
            if (shape === RectangleShape) drawRect(color = fill) else drawOutline(outline(), color = fill)
        }
        drawContent()
    }

    private fun ContentDrawScope.outline(): Outline {
        val cached = lastOutline
        // A first draw at 100×50 builds the outline, and the next one at 100×50 with the same
        // direction and an equal shape reuses it; at 120×50 the packed sizes differ and the
        // outline is rebuilt.
        if (cached != null && this@ShadowNode.size == size.packedValue && layoutDirection == lastLayoutDirection && lastShape == shape) {
            return cached
        }
        var made: Outline? = null
        val drawSize = size
        observeReads { made = shape.createOutline(drawSize, layoutDirection, this) }
        lastOutline = made
        this@ShadowNode.size = size.packedValue
        lastLayoutDirection = layoutDirection
        lastShape = shape
        // observeReads runs its block at once, so made is set here unless createOutline threw.
        return made!!
    }

    override fun onObservedReadsChanged() {
        // An Unspecified size makes the next outline() miss the cache, even at the same size.
        size = Size.Unspecified.packedValue
        lastLayoutDirection = null
        lastOutline = null
        lastShape = null
        invalidateDraw()
    }

    override fun SemanticsPropertyReceiver.applySemantics() {}
}
