/*
 * Adds a drawBehind modifier from an untyped draw function, cast to a lambda with a DrawScope
 * receiver; its return value is ignored.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawModifiers {
    // Compose UI: Modifier.drawBehind.
    @JvmStatic fun drawBehind(modifier: Modifier, onDraw: (DrawScope) -> Any?): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}
