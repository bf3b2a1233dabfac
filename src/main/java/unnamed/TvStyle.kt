/*
 * Exposes Compose foundation's internal pivot spec as a public static field, so callers outside
 * the library can pass it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec

/** Compose foundation's bring-into-view behaviour on TV (leanback): pivot around 30% of the container. */
object TvStyle {
    @JvmField val DEFAULT: BringIntoViewSpec = PivotBringIntoViewSpec
}
