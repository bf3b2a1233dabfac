/*
 * Gives Arrangement.spacedBy its alignment function: from the free space and the layout direction
 * it returns where the spaced items start, using CenterHorizontally's offset for an item of zero
 * size.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/**
 * A merged lambda class of spacedBy's alignments, `{ size, layoutDirection -> alignment.align(0,
 * size, layoutDirection) }` with the alignment folded in; id 2, the only one built (the sign-in
 * method row), centers the spaced items. Which alignment the original row named is not known; its
 * two items share the row by weight, so the free space this places is none.
 */
class SpacedByAlignmentLambda(private val id: Int) : (Int, LayoutDirection) -> Int {
    /**
     * For 10 pixels of free space this returns 5, so the items sit in the middle; with no free
     * space it returns 0. Centering gives the same offset in either layout direction.
     */
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = Alignment.CenterHorizontally.align(0, size, layoutDirection)
}
