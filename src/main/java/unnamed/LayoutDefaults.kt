@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.contextmenu.ContextMenuSpec

object LayoutDefaults {
    // Compose foundation: the size of a context menu item's icon, in dp.
    @JvmField val preset: Float = ContextMenuSpec.IconSize.value
}
