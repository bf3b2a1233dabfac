/*
 * Lets an implementer give its item spacing as a plain dp number, which the spacing property turns
 * into a Dp.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose foundation's Arrangement.Horizontal under the name TypeSystemAdapter implements (its kind
 * 18 is Arrangement.Center, which arranges in both directions, so the spacing is the one shared one).
 */
interface HorizontalArrangement : Arrangement.HorizontalOrVertical {
    /** The spacing between items, in dp, as TypeSystemAdapter writes the spacing property. */
    fun zeroValue(): Float

    /**
     * Computed on every read, so zeroValue must stay cheap and return the same value.
     */
    override val spacing: Dp get() = zeroValue().dp
}
