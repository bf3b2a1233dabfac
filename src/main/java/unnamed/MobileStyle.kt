/*
 * Hands out Compose's default bring-into-view spec, reaching the library-internal value by
 * suppressing visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec

/** Compose foundation's bring-into-view behaviour off TV: scroll the least that shows the request. */
object MobileStyle {
    @JvmField val DEFAULT: BringIntoViewSpec = BringIntoViewSpec.DefaultBringIntoViewSpec
}
