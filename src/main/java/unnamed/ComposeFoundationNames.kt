@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// Compose foundation names that issue 5's modifier-element copies use.
internal typealias BrushMode = androidx.compose.foundation.layout.Direction
