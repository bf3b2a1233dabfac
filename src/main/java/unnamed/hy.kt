package unnamed

import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

object hy {
    // Compose UI: composition locals.
    @JvmField val n = LocalLayoutDirection
    @JvmField val p = LocalSoftwareKeyboardController
}
