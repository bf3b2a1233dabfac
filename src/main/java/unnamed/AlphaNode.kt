/*
 * Sizes a single child to a fraction of the incoming maximum width, height or both, places it at
 * the origin and reports the child's own size as the layout's size. Callers set brush and alpha
 * before measuring; brush is lateinit, so measuring a bounded axis before it is set throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Direction
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastCoerceIn
import androidx.compose.ui.util.fastRoundToInt

/**
 * The node of AlphaElement: foundation's FillNode (Modifier.fillMaxWidth/Height/Size). Along the
 * axes that brush names, it fixes the child to the fraction alpha of the incoming bounded maximum.
 */
internal class AlphaNode : Modifier.Node(), LayoutModifierNode {
    lateinit var brush: Direction
    var alpha: Float = 1f

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        var minWidth = constraints.minWidth
        var maxWidth = constraints.maxWidth
        // Only a bounded axis is scaled, and Vertical leaves width alone. Example: maxWidth 400
        // and alpha 0.5 give 200, and min equals max, which fixes the width; the coerce keeps an
        // alpha above 1 at 400.
        if (constraints.hasBoundedWidth && brush != Direction.Vertical) {
            maxWidth = (constraints.maxWidth * alpha).fastRoundToInt().fastCoerceIn(constraints.minWidth, constraints.maxWidth)
            minWidth = maxWidth
        }
        var minHeight = constraints.minHeight
        var maxHeight = constraints.maxHeight
        // Same rule for height; an unbounded height passes through unchanged.
        if (constraints.hasBoundedHeight && brush != Direction.Horizontal) {
            maxHeight = (constraints.maxHeight * alpha).fastRoundToInt().fastCoerceIn(constraints.minHeight, constraints.maxHeight)
            minHeight = maxHeight
        }
        val placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
