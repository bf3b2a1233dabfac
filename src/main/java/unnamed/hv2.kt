/*
 * Builds a size-constraint modifier from four bounds given as dp values. The mask form replaces
 * each bound whose bit is set with NaN, which is Dp.Unspecified: 1 is minimum width, 2 minimum
 * height, 4 maximum width and 8 maximum height. For example, mask 5 leaves only minHeight and
 * maxHeight set.
 */
package unnamed

import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Foundation layout's size element, under its name in ComposeUtilities: a default mask leaves each unset bound
// unspecified. SizeElement is private to foundation-layout, so it is reached through sizeIn and requiredSizeIn, which
// build it.

fun hv2(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int) = hv2(
    if (mask and 1 != 0) Float.NaN else minWidth, if (mask and 2 != 0) Float.NaN else minHeight,
    if (mask and 4 != 0) Float.NaN else maxWidth, if (mask and 8 != 0) Float.NaN else maxHeight, true,
)
/**
 * When enforceIncoming is true, sizeIn keeps the bounds within the parent's incoming constraints;
 * when it is false, requiredSizeIn imposes them regardless.
 */
fun hv2(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, enforceIncoming: Boolean): Modifier =
    if (enforceIncoming) Modifier.sizeIn(Dp(minWidth), Dp(minHeight), Dp(maxWidth), Dp(maxHeight))
    else Modifier.requiredSizeIn(Dp(minWidth), Dp(minHeight), Dp(maxWidth), Dp(maxHeight))
