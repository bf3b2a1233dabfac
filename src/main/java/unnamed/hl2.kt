@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object hl2 {
    // Compose foundation layout: RowScope.weight(1f) on a fresh modifier.
    @JvmStatic fun a(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}
