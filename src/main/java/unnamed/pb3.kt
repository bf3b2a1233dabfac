@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.read

object pb3 {
    // Compose runtime: a CompositionLocal's value in a map, or its default.
    @JvmStatic internal fun <T> L(map: PersistentCompositionLocalMap, local: CompositionLocal<T>): T = map.read(local)
}
