package unnamed

import androidx.compose.ui.platform.LocalInspectionMode

object p01 {
    // Compose UI.
    @JvmField val a = LocalInspectionMode
}
