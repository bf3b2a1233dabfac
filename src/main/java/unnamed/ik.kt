@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ik {
    // Compose foundation layout: BoxScope.align on a fresh modifier.
    @JvmStatic fun a(alignment: Alignment): Modifier = with(BoxScopeInstance) { Modifier.align(alignment) }
}
