/*
 * Looks up a composition local in a given map, giving the provided value or the local's default.
 */
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

object LocalLookup {
    // Compose runtime: a CompositionLocal's value as a computed default reads it from the map (currentValue).
    @JvmStatic fun <T> get(map: CompositionLocalMap, local: CompositionLocal<T>): T = map[local]
}
