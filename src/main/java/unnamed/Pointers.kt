package unnamed

import androidx.compose.ui.input.pointer.PointerId

object Pointers {
    // Compose UI: PointerId equality.
    @JvmStatic fun sameId(id: PointerId, other: PointerId): Boolean = id == other
}
