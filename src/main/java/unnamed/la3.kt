@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.toStringAsFixed
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import coil.request.ImageRequest

/** A holder that R8 merged from several libraries. */
object la3 {
    /**
     * Coil's check of a request AsyncImage is given: its data must be something Coil loads (not a
     * builder, nor what foundation's Image shows), and it must have no target of its own.
     */
    @JvmStatic
    fun K(request: ImageRequest) {
        when (request.data) {
            is ImageRequest.Builder -> unsupportedData("ImageRequest.Builder", "Did you forget to call ImageRequest.Builder.build()?")
            is ImageBitmap -> unsupportedData("ImageBitmap")
            is ImageVector -> unsupportedData("ImageVector")
            is Painter -> unsupportedData("Painter")
        }
        require(request.target == null) { "request.target must be null." }
    }

    private fun unsupportedData(
        name: String,
        description: String = "If you wish to display this $name, use androidx.compose.foundation.Image.",
    ): Nothing = throw IllegalArgumentException("Unsupported type: $name. $description")

    // Compose runtime.
    @JvmStatic fun f(value: ProvidedValue<*>, content: ComposableLambda, composer: px, changed: Int) =
        composeWith(composer) { CompositionLocalProvider(value, content as @Composable () -> Unit) }

    // Compose UI.
    @JvmStatic fun o(modifier: Modifier): Modifier = modifier.clipToBounds()
    @JvmStatic fun h(node: SemanticsNode): Boolean = !node.config.contains(SemanticsProperties.Disabled)
    @JvmStatic fun G(value: Float): String = value.toStringAsFixed(1)
}
