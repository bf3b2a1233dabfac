@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object rs2 {
    // Compose UI: Modifier.semantics with mergeDescendants left false.
    @JvmStatic fun a(modifier: Modifier, properties: (SemanticsPropertyReceiver) -> Any?): Modifier =
        modifier.semantics(properties = properties as SemanticsPropertyReceiver.() -> Unit)
}
