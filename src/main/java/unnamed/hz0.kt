/*
 * Wraps Compose node updating, velocity packing and the Toast composable for callers that pass the
 * composer explicitly. c packs x into the high 32 bits of a Long and y into the low 32 bits.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.util.packFloats

/** A holder that R8 merged from several libraries. */
object hz0 {
    // Compose runtime: the node updater of ComposeNode, called with the composer first.
    @JvmStatic fun <T, V> J(composer: px, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
    /**
     * Updater.set applies the block when the node is first inserted and afterwards only when value
     * differs from the one remembered at this slot.
     */
    @JvmStatic fun <T> x(composer: px, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)
    /**
     * reconcile applies the block on every recomposition, whether or not anything changed.
     */
    @JvmStatic fun <T> F(composer: px, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

    // Compose UI: Velocity(x, y), packed.
    @JvmStatic fun c(x: Float, y: Float): Long = packFloats(x, y)

    @JvmStatic
    fun a(message: String?, modifier: Modifier, composer: Composer, changed: Int) {
        composeWith(composer) { Toast(message, modifier) }
    }
}
