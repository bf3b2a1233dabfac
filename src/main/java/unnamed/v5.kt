package unnamed

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView

object v5 {
    // Compose UI: Android composition locals.
    @JvmField val a = LocalConfiguration
    @JvmField val f = LocalView
}
