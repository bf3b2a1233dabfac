package unnamed

import androidx.compose.foundation.layout.Arrangement

/**
 * Compose foundation's Arrangement.Horizontal under the name TypeSystemAdapter implements (its kind
 * 18 is Arrangement.Center, which arranges in both directions, so the spacing is the one shared one).
 */
interface HorizontalArrangement : Arrangement.HorizontalOrVertical
