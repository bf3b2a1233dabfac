/*
 * Lets callers that hold packed Long values read a DrawScope's size and fill a rectangle,
 * rebuilding Color, Offset and Size from their packed forms.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawCanvas {
    // Compose UI graphics: DrawScope's size and drawRect(color, topLeft, size), over packed values.
    @JvmStatic fun getSize(scope: DrawScope): Long = scope.size.packedValue
    /**
     * color holds a Compose Color's bits, which are reinterpreted as a ULong without change.
     */
    @JvmStatic fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, mask: Int) =
        scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))
}
