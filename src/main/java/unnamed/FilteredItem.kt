package unnamed

import androidx.compose.ui.Modifier

/**
 * Compose UI's private `ComposedModifier` (what `Modifier.composed` makes): CardNavigationHandler tag 1 is its
 * `{ it !is ComposedModifier }` test from `materializeModifier`. Nothing else of it is called.
 */
abstract class FilteredItem : Modifier.Element
