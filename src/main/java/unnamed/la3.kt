@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.toStringAsFixed
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

object la3 {
    // Compose runtime.
    @JvmStatic fun f(value: ProvidedValue<*>, content: zv, composer: px, changed: Int) =
        composeWith(composer) { CompositionLocalProvider(value, content as @Composable () -> Unit) }

    // Compose UI.
    @JvmStatic fun o(modifier: Modifier): Modifier = modifier.clipToBounds()
    @JvmStatic fun h(node: SemanticsNode): Boolean = !node.config.contains(SemanticsProperties.Disabled)
    @JvmStatic fun G(value: Float): String = value.toStringAsFixed(1)
}
