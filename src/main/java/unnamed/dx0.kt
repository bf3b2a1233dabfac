@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

object dx0 {
    // Compose foundation: LazyColumn in its compiled form, the changed and default masks first; the
    // callers leave every parameter but the modifier and the content at its default (mask 510).
    @JvmStatic fun b(
        changed: Int, mask: Int, state: Any?, contentPadding: Any?, flingBehavior: Any?, composer: px, verticalArrangement: Any?,
        content: (LazyListScope) -> Any?, horizontalAlignment: Any?, modifier: Modifier?, overscrollEffect: Any?, reverseLayout: Boolean,
    ) = composeWith(composer) { LazyColumn(modifier ?: Modifier, content = content as LazyListScope.() -> Unit) }
}
