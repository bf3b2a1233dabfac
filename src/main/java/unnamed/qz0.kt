@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.internal.throwIllegalStateException

object qz0 {
    // Compose UI.
    @JvmStatic fun b(message: String) = throwIllegalStateException(message)
}
