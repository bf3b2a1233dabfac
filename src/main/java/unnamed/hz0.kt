package unnamed

import androidx.compose.runtime.Updater
import androidx.compose.ui.util.packFloats

object hz0 {
    // Compose runtime: the node updater of ComposeNode, called with the composer first.
    @JvmStatic fun <T, V> J(composer: px, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
    @JvmStatic fun <T> x(composer: px, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)
    @JvmStatic fun <T> F(composer: px, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

    // Compose UI: Velocity(x, y), packed.
    @JvmStatic fun c(x: Float, y: Float): Long = packFloats(x, y)
}
