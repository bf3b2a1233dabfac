/*
 * Wraps library composables as static methods that take the composer explicitly, run the call
 * through composeWith and return its result. CompositionLocalProvider ignores its changed flags.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberUpdatedState

/** Library composables that the decompiled code calls with its Composer by hand (composeWith). */
object LibraryComposables {
    // Compose runtime (SnapshotState).
    @JvmStatic fun rememberUpdatedState(value: Any?, composer: px): State<Any?> = composeWith(composer) { rememberUpdatedState(value) }

    // Compose runtime.
    @JvmStatic fun CompositionLocalProvider(value: ProvidedValue<*>, content: ComposableLambda, composer: px, changed: Int) =
        composeWith(composer) { CompositionLocalProvider(value, content as @Composable () -> Unit) }
    /**
     * Remembers one ComposableLambda per key at this call site; tracked is fixed to true, and
     * later calls keep the same instance and update it with the new block.
     */
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: px): ComposableLambda = composeWith(composer) { rememberComposableLambda(key, true, block) }

    // material3: the theme's typography.
    @JvmStatic fun materialThemeTypography(composer: px): Typography = composeWith(composer) { MaterialTheme.typography }
}
