package unnamed

import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider

object b43 {
    // Compose foundation: the text context menu's floating-toolbar provider.
    @JvmField val b = LocalTextContextMenuToolbarProvider
}
