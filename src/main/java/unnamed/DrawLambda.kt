/*
 * Draws a platform Drawable into a Compose DrawScope, stretched to fill the scope's whole size.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

/** A merged draw lambda class; id 5 draws a context menu item's icon drawable over the whole area. */
class DrawLambda(private val id: Int, private val drawable: Drawable) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawIntoCanvas { canvas ->
        drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
        // Bounds are set again on every draw, so a resized area takes effect on the next frame;
        // sizes truncate toward zero.
        drawable.draw(canvas.nativeCanvas)
    }
}
