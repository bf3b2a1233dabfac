package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The Compose runtime's PersistentCompositionLocalMap as PersistentMap implements it: a CompositionLocalMap. */
public interface MapInterface extends CompositionLocalMap {
}
