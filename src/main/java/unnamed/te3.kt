package unnamed

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

object te3 {
    // Compose UI: the x and y of a packed Velocity.
    @JvmStatic fun b(packed: Long): Float = unpackFloat1(packed)
    @JvmStatic fun c(packed: Long): Float = unpackFloat2(packed)
}
